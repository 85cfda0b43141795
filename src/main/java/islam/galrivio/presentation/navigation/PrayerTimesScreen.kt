/*
 * Route singleton carrying one string; as a data object it prints its name.
 */
package islam.galrivio.presentation.navigation

data object PrayerTimesScreen : Route("prayer_times_screen")
