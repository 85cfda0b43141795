/*
 * Holds the widget's prayer-time result as Compose state and turns user intents into one-off
 * navigation events. The init block mirrors the facade's flow into state for the ViewModel's
 * lifetime. acceptAction either resets state and requests a location update, or emits a route on
 * news for the UI to collect.
 */
package islam.galrivio.fastingtimewidget.internal.mvi

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import feature.FastingTimeScheduleApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import feature.LocationMapApi
import feature.ManualLocationSelectionApi
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.IAPrayerTimeException
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult as WidgetState

class FastingTimeViewModel(
    private val prayerTimeFacade: PrayerTimeFacade,
    private val locationFacadeApi: LocationFacadeApi,
    private val locationMapApi: LocationMapApi,
    private val manualLocationSelection: ManualLocationSelectionApi,
    private val fastingTimeScheduleApi: FastingTimeScheduleApi
): ViewModel() {
    /**
     * Starts as a PlacemarkIsNull failure, so the UI shows a no-location result until the facade's
     * first emission.
     */
    val state: MutableState<Result<WidgetState>> = mutableStateOf(
        Result.failure(IAPrayerTimeException.PlacemarkIsNull())
    )
    /**
     * With default settings there is no replay or buffer. An event emitted while nothing collects
     * is lost, and emit suspends until every collector takes it, so each handler launches in
     * viewModelScope.
     */
    private val _news = MutableSharedFlow<WidgetEvent>()
    val news: MutableSharedFlow<WidgetEvent> = _news

    init {
        prayerTimeFacade.timesAndNextTime.onEach {
            state.value = it
        }.launchIn(viewModelScope)
    }

    private fun handleLocationEnabled() {
        // Clearing to the no-placemark failure first keeps the old times from showing while the
        // new location is fetched.
        state.value = Result.failure(IAPrayerTimeException.PlacemarkIsNull())
        locationFacadeApi.updateLocation()
    }

    private fun handlePressedOnLocation() = viewModelScope.launch {
        _news.emit(LocationMapRoute(locationMapApi.route))
    }

    private fun handlePressedOnManuallyLocation() = viewModelScope.launch {
        _news.emit(ManualLocationRoute(manualLocationSelection.route))
    }

    private fun handlePressedOnSchedule() = viewModelScope.launch {
        _news.emit(ScheduleRoute(fastingTimeScheduleApi.route))
    }

    fun acceptAction(action: WidgetIntent) {
        when(action) {
            LocationEnabled.INSTANCE -> handleLocationEnabled()
            PressedOnManuallyLocation.INSTANCE -> handlePressedOnManuallyLocation()
            PressedOnLocation.INSTANCE -> handlePressedOnLocation()
            PressedOnSchedule.INSTANCE -> handlePressedOnSchedule()
        }
    }
}
