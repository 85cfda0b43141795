/*
 * Wraps one PrayerTimeOption so it can travel as a PrayerTimesEvent.
 */
package islam.galrivio.presentation.screen.prayertimes

class PrayerTimeItem(val item: PrayerTimeOption) : PrayerTimesEvent
