/*
 * Non-instantiable holder whose provide method always returns true and does nothing else.
 */
package islam.galrivio.prayertimeschedule.presentation.mvi;

public final class PrayerScheduleModule {
    private PrayerScheduleModule() {}

    public static boolean provide() {
        return true;
    }
}
