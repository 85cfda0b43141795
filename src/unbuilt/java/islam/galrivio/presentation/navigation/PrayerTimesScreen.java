/*
 * Singleton route that passes the name "prayer_times_screen" and null to Route.
 */
package islam.galrivio.presentation.navigation;

public final class PrayerTimesScreen extends Route {
    public static final int $stable = 0;
    public static final PrayerTimesScreen INSTANCE = new PrayerTimesScreen();

    private PrayerTimesScreen() {
        super("prayer_times_screen", null);
    }
}
