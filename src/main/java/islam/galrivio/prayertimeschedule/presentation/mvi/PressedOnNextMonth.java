/*
 * Stateless ScheduleIntent marker with one shared INSTANCE, since the constructor is private;
 * equals accepts any object of this class.
 */
package islam.galrivio.prayertimeschedule.presentation.mvi;

public final class PressedOnNextMonth implements ScheduleIntent {
    public static final int $stable = 0;

    public static final PressedOnNextMonth INSTANCE = new PressedOnNextMonth();

    private PressedOnNextMonth() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PressedOnNextMonth)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash agrees with equals, which ignores state, so every instance hashes alike.
        return -658178049;
    }

    @Override
    public String toString() {
        return "PressedOnNextMonth";
    }
}
