/*
 * Keeps a Compose snapshot list of two widget previews, a NextTime and a TimesAndNextTime, built
 * from the prayer-time facade's timesAndNextTime flow after its azans pass through filterTimes.
 * The constructor first blocks until the flow's first value arrives to seed both entries. It then
 * collects the flow in viewModelScope, so each later emission replaces both entries in place.
 * widgetAddedSuccessfully is independent of the list and only logs an analytics event.
 */
package islam.galrivio.appwidgets.presentation.selection

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import islam.galrivio.analytics.Analytics2
import islam.galrivio.appwidgets.presentation.utils.filterTimes
import widget.AppWidgetAction
import widget.NextTime
import widget.TimeResult2 as PreviewWidget
import widget.TimesAndNextTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.prayertimes.api.PrayerTimeFacade

class WidgetSelectionViewModel(
    private val locationFacadeApi: LocationFacadeApi,
    private val prayerTimeFacade: PrayerTimeFacade,
) : ViewModel() {
    /**
     * A SnapshotStateList, so Compose code reading previews recomposes whenever an entry is
     * replaced.
     */
    private val _previews = SnapshotStateList<PreviewWidget>()

    /** NextTime and TimesAndNextTime */
    val previews: List<PreviewWidget> = _previews

    /**
     * The order matters: collectTimes finds entries by type with first{}, which throws if
     * handleStarted has not already added them.
     */
    init {
        handleStarted()
        collectTimes()
    }

    private fun collectTimes() {
        prayerTimeFacade
            .timesAndNextTime
            .onEach { result ->
                val timesAndNextTimeResult = result.map { it.copy(azans = it.azans.filterTimes()) }

                // Обновляем виджет после получения азана
                val prevListEl = _previews.first { it is NextTime } as NextTime

                // Both lookups go by runtime type, so the code does not depend on the positions
                // handleStarted used.
                val miniWidget =
                    _previews.first { it is TimesAndNextTime } as TimesAndNextTime
                val prevListElIndex = _previews.indexOf(prevListEl)
                val miniWidgetIndex = _previews.indexOf(miniWidget)

                // Assigning by index rather than clearing and re-adding keeps the list at two
                // entries and gives observers one change per entry.
                _previews[prevListElIndex] = prevListEl.copy(timesAndNextTimeResult)
                _previews[miniWidgetIndex] = miniWidget.copy(timesAndNextTimeResult)
            }
            .launchIn(viewModelScope)
    }

    /**
     * runBlocking suspends the caller until the flow emits once, so the list is never empty once
     * construction finishes.
     */
    private fun handleStarted() {
        // код будет ждать до тех пор, пока не будет получен результат блока кода,
        // указанного в lambda-выражении.
        // lambda - блок кода
        val value =
            runBlocking {
                prayerTimeFacade
                    .timesAndNextTime
                    .first()
                    .map { it.copy(azans = it.azans.filterTimes()) }
            }

        // NextTime goes in at index 0 and TimesAndNextTime at index 1, both from the same filtered
        // value.
        _previews.addAll(listOf(NextTime(value), TimesAndNextTime(value)))
    }

    // Для статистики
    fun widgetAddedSuccessfully(appWidgetAction: AppWidgetAction) {
        // The when is an expression over the enum with no else, so a new AppWidgetAction value
        // will not compile until it gets a label here.
        val widgetStyle = when (appWidgetAction) {
            AppWidgetAction.PRAYERS_AND_NEXT_PRAYER -> "Medium"
            AppWidgetAction.NEXT_PRAYER -> "Small"
        }

        val className = Pair("Widget family", widgetStyle)
        // This is true only when the location facade holds a non-null placemark.
        val propertyHavePlacemark = locationFacadeApi.placemark != null
        val haveSelectedPlaceProperty =
            Pair("Have placemark", propertyHavePlacemark)
        Analytics2.logEvent("Add widget success", listOf(className, haveSelectedPlaceProperty))
    }
}
