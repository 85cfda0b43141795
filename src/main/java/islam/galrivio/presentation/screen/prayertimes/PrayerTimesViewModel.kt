/*
 * Holds the prayer times option groups and turns screen events into navigation effects. Every
 * event is handled inside a coroutine launched on viewModelScope by acceptAction, so handling
 * stops once the view model is cleared. Tapping an option or the back button emits an effect on a
 * shared flow that the screen collects and turns into navigation.
 */
package islam.galrivio.presentation.screen.prayertimes

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import islam.galrivio.presentation.navigation.AddingTimesBottomScreen as AddingTimesDestination
import islam.galrivio.presentation.navigation.MadhhabSelectionScreen as NotificationMadhhabSelectionDestination
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class PrayerTimesViewModel : ViewModel() {
    private val _items: SnapshotStateList<List<PrayerTimeOption>> = mutableStateListOf()
    /**
     * The same state list exposed read-only, so composition reading it still observes additions.
     */
    private val items: List<List<PrayerTimeOption>> = _items
    /**
     * No replay and no buffer: emit suspends until current collectors take the effect, and an
     * effect emitted while the screen is not collecting is lost.
     */
    private val _news = MutableSharedFlow<PrayerTimesEffect>()
    private val news: SharedFlow<PrayerTimesEffect> = _news

    init {
        acceptAction(PrayerTimesEvent.Start)
    }

    /**
     * Maps each option to its destination: adding times goes out as PrayerTimesRoute and madhhab
     * selection as PrayerTimesDetailRoute.
     */
    private suspend fun handlePressedOnItem(item: PrayerTimeOption) {
        when (item) {
            PrayerTimeOption.AddingTime -> {
                _news.emit(PrayerTimesEffect.PrayerTimesRoute(route = AddingTimesDestination.route))
            }

            PrayerTimeOption.MadhhabSelection -> {
                _news.emit(PrayerTimesEffect.PrayerTimesDetailRoute(route = NotificationMadhhabSelectionDestination.route))
            }
        }
    }

    /**
     * Appends rather than replaces: every call adds one more group holding AddingTime and MadhhabSelection.
     */
    private fun handleStart() {
        _items.addAll(
            listOf(
                listOf(
                    PrayerTimeOption.AddingTime,
                    PrayerTimeOption.MadhhabSelection
                )
            )
        )
    }

    /**
     * Returns the launched Job so a caller can wait for or cancel the handling; the screen ignores
     * it.
     */
    fun acceptAction(action: PrayerTimesEvent): Job =
        viewModelScope.launch {
            when (action) {
                is PrayerTimesEvent.PrayerTimeItem -> {
                    handlePressedOnItem(action.item)
                }

                PrayerTimesEvent.PressedOnBackButton -> {
                    _news.emit(PrayerTimesEffect.NavigateToBack)
                }

                PrayerTimesEvent.Start -> handleStart()
            }
        }


    fun getNews(): SharedFlow<PrayerTimesEffect> = news

    fun getItems(): List<List<PrayerTimeOption>> = items
}
