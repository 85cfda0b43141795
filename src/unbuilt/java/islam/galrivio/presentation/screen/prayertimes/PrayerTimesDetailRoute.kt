/*
 * Wraps a route string, kept as given, as a PrayerTimesEffect.
 */
package islam.galrivio.presentation.screen.prayertimes

class PrayerTimesDetailRoute(val route: String) : PrayerTimesEffect
