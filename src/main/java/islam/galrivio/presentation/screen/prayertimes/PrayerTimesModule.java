/*
 * Holder with a private constructor whose static provide() always returns true.
 */
package islam.galrivio.presentation.screen.prayertimes;

public final class PrayerTimesModule {
    private PrayerTimesModule() {
    }

    public static boolean provide() {
        return true;
    }
}
