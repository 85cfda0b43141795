/*
 * Stateless WidgetIntent marker with one shared INSTANCE, since the constructor is private; equals
 * accepts any object of this class.
 */
package islam.galrivio.prayertimewidget.internal.mvi;

public final class ManuallyLocationButtonPressed implements WidgetIntent {
    public static final int $stable = 0;

    public static final ManuallyLocationButtonPressed INSTANCE = new ManuallyLocationButtonPressed();

    private ManuallyLocationButtonPressed() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManuallyLocationButtonPressed)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash agrees with equals, which ignores state, so every instance hashes alike and
        // sets hold it once.
        return 1780166700;
    }

    @Override
    public String toString() {
        return "ManuallyLocationButtonPressed";
    }
}
