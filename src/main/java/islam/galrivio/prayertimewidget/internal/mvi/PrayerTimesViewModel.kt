/*
 * Turns the prayer-time facade's flows into one Compose state for the widget and emits one-off
 * navigation effects on news. Two collectors started in init run in viewModelScope: the first
 * rebuilds the whole Success or Failed state each time the times arrive, and the second re-filters
 * the azans of an existing Success when the show-times set changes. acceptAction launches a
 * coroutine for each intent. That coroutine either resets the state and asks for a location
 * update, or emits a route.
 */
package islam.galrivio.prayertimewidget.internal.mvi

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import feature.LocationMapApi
import feature.ManualLocationSelectionApi
import feature.PrayerTimeScheduleApi
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.IAPrayerTimeException

class PrayerTimesViewModel(
    private val prayerTimeFacade: PrayerTimeFacade,
    private val locationFacadeApi: LocationFacadeApi,
    private val locationMapApi: LocationMapApi,
    private val prayerTimeScheduleApi: PrayerTimeScheduleApi,
    private val manualLocationSelection: ManualLocationSelectionApi,
) : ViewModel() {

    /**
     * Stays Failed with PlacemarkIsNull until the first result replaces it. It is typed Any, so
     * readers must check for Success or Failed.
     */
    val state: MutableState<Any> = mutableStateOf(
        Failed(
            IAPrayerTimeException.PlacemarkIsNull()
        )
    )

    /**
     * There is no replay or buffer here. An effect emitted with no collector is lost, and emit
     * suspends until every active collector has taken it.
     */
    private val _news = MutableSharedFlow<WidgetSideEffect>()

    val news = _news

    init {
        prayerTimeFacade.timesAndNextTime.onEach {
            val showTimes =
                prayerTimeFacade.showTimes.first()
            it.onSuccess { t ->
                val azans = t.azans.filter { showTimes.contains(it.name) }
                val iqamas = t.iqamas
                state.value =
                    Success(
                        domainModel = PrayerTimeWidgetDomainModel(
                            timesAndNextTime = t,
                            showTimes = showTimes,
                        ),
                        uiModel = PrayerTimeWidgetUiModel(
                            azans = azans,
                            iqamas = iqamas,
                            nextTime = t.nextTime,
                            place = t.place,
                            automaticUpdateLocations = t.automaticUpdateLocations,
                        )
                    )
            }.onFailure {
                state.value =
                    Failed(it)
            }
        }.launchIn(viewModelScope)

        prayerTimeFacade.showTimes.onEach { showTimes ->
            val currentState = state.value
            // Changes that arrive while the state is Failed are ignored. The next times emission
            // picks them up through first().
            if (currentState is Success) {
                val azans =
                    currentState.domainModel.timesAndNextTime.azans.filter { a -> showTimes.any { it == a.name } }
                state.value = currentState.copy(
                    domainModel = currentState.domainModel.copy(showTimes = showTimes),
                    uiModel = currentState.uiModel.copy(azans = azans)
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun handleLocationEnableButtonPressed(): Job =
        viewModelScope.launch {
            // The state is reset before updateLocation, so the old times are not shown while the
            // location is refreshed.
            state.value = Failed(
                IAPrayerTimeException.PlacemarkIsNull()
            )
            locationFacadeApi.updateLocation()
        }


    private fun handleLocationMapButtonPressed(): Job =
        viewModelScope.launch {
            _news.emit(NavigateToRoute(locationMapApi.route))
        }

    private fun handleManuallyLocationButtonPressed(): Job =
        viewModelScope.launch {
            _news.emit(
                NavigateToSettingsRoute(
                    manualLocationSelection.route
                )
            )
        }

    private fun handleScheduleButtonPressed(): Job =
        viewModelScope.launch {
            _news.emit(RouteSelection(prayerTimeScheduleApi.route))
        }

    fun acceptAction(action: WidgetIntent) {
        // Each branch matches a singleton INSTANCE by equality.
        when (action) {
            LocationMapButtonPressed.INSTANCE -> handleLocationMapButtonPressed()
            LocationEnableButtonPressed.INSTANCE -> handleLocationEnableButtonPressed()
            ScheduleButtonPressed.INSTANCE -> handleScheduleButtonPressed()
            ManuallyLocationButtonPressed.INSTANCE -> handleManuallyLocationButtonPressed()
        }
    }
}
