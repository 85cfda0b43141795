/*
 * One-shot navigation requests the view model emits: pop back, or navigate to a route.
 */
package islam.galrivio.presentation.screen.prayertimes

sealed interface PrayerTimesEffect {
    object NavigateToBack : PrayerTimesEffect
    class PrayerTimesRoute(val route: String) : PrayerTimesEffect
    class PrayerTimesDetailRoute(val route: String) : PrayerTimesEffect
}
