/*
 * Offers only provide, which returns true unconditionally; instances cannot be made.
 */
package islam.galrivio.fastingtimeschedule.presentation;

public final class ScheduleFeature {
    private ScheduleFeature() {
    }

    public static boolean provide() {
        return true;
    }
}
