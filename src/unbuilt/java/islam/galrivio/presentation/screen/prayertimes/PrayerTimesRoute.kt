/*
 * Also wraps a route string, but as a separate PrayerTimesEffect type.
 */
package islam.galrivio.presentation.screen.prayertimes

class PrayerTimesRoute(val route: String) : PrayerTimesEffect
