/*
 * Stateless WidgetIntent marker with one shared INSTANCE, since the constructor is private; equals
 * accepts any object of this class.
 */
package islam.galrivio.prayertimewidget.internal.mvi;

public final class LocationEnableButtonPressed implements WidgetIntent {
    public static final int $stable = 0;

    public static final LocationEnableButtonPressed INSTANCE = new LocationEnableButtonPressed();

    private LocationEnableButtonPressed() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationEnableButtonPressed)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash agrees with equals, which ignores state, so every instance hashes alike.
        return -764475844;
    }

    @Override
    public String toString() {
        return "LocationEnableButtonPressed";
    }
}
