/*
 * Stateless WidgetIntent marker with one shared INSTANCE, since the constructor is private; equals
 * accepts any object of this class.
 */
package islam.galrivio.prayertimewidget.internal.mvi;

public final class ScheduleButtonPressed implements WidgetIntent {
    public static final int $stable = 0;

    public static final ScheduleButtonPressed INSTANCE = new ScheduleButtonPressed();

    private ScheduleButtonPressed() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleButtonPressed)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash agrees with equals, which ignores state, so every instance hashes alike.
        return 2012494493;
    }

    @Override
    public String toString() {
        return "ScheduleButtonPressed";
    }
}
