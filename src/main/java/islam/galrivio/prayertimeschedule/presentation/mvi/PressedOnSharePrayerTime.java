/*
 * Stateless ScheduleAction marker, not a ScheduleIntent, with one shared INSTANCE, since the
 * constructor is private; equals accepts any object of this class.
 */
package islam.galrivio.prayertimeschedule.presentation.mvi;

public final class PressedOnSharePrayerTime implements ScheduleAction {
    public static final int $stable = 0;

    public static final PressedOnSharePrayerTime INSTANCE = new PressedOnSharePrayerTime();

    private PressedOnSharePrayerTime() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PressedOnSharePrayerTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash agrees with equals, which ignores state.
        return -87241717;
    }

    @Override
    public String toString() {
        return "PressedOnSharePrayerTime";
    }
}
