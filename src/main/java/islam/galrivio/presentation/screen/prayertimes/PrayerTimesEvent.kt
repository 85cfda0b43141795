/*
 * Inputs that the view model's acceptAction dispatches on, including which option was tapped.
 */
package islam.galrivio.presentation.screen.prayertimes

sealed interface PrayerTimesEvent {
    object Start : PrayerTimesEvent
    object PressedOnBackButton : PrayerTimesEvent
    class PrayerTimeItem(val item: PrayerTimeOption) : PrayerTimesEvent
}
