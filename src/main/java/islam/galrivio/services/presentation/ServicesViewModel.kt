/*
 * Keeps a Compose-observable services state and turns taps into route events. loadData reads the
 * services from the filter, maps each one to a UI model and stores both lists in a Success. It
 * runs at construction, on every remote-config update and on every successful location update.
 * handleAction moves a tap onto an IO coroutine, finds the tapped service in the current Success
 * and emits its resolved route on news.
 */
package islam.galrivio.services.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.UpdateEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.marker.MarkerUiMapper
import app.daldenix.MiniAppFilter
import app.daldenix.MiniAppAnalytics.logPressedOnService
import service.model.ServiceResult
import service.model.ServicesDomainData
import model.ServicesLoading
import service.model.ServicesUiData
import service.model.Success
import app.routing.UrlRouter
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.UpdateLocationResult

class ServicesViewModel(
    private val getServicesUsecase: MiniAppFilter,
    private val serviceUIMapper: MarkerUiMapper,
    private val serviceNavigationUtil: UrlRouter,
    private val locationFacadeApi: LocationFacadeApi,
    private val remoteConfigUpdated: UpdateEvents,
) : ViewModel() {

    /**
     * Starts as ServicesLoading, but init replaces it synchronously, so after construction it
     * holds a Success unless execute throws.
     */
    val state = mutableStateOf<ServiceResult>(ServicesLoading)
    /**
     * Has no replay, so an action emitted while nobody collects news is dropped.
     */
    private val _news = MutableSharedFlow<RouteAction>()
    val news: MutableSharedFlow<RouteAction> = _news

    init {
        loadData()
        collectRemoteConfigUpdatedResult()
        collectLocationUpdatedResult()
    }

    /**
     * Failed location updates are filtered out and do not trigger a reload.
     */
    private fun collectLocationUpdatedResult() {
        locationFacadeApi.didUpdateLocation
            .filterIsInstance<UpdateLocationResult.Success>()
            .onEach { loadData() }
            .launchIn(viewModelScope)
    }

    private fun collectRemoteConfigUpdatedResult() = viewModelScope.launch {
        remoteConfigUpdated.remoteUpdated.collect {
            this@ServicesViewModel.loadData()
        }
    }

    /**
     * Does nothing unless state holds a Success; first throws NoSuchElementException when no
     * loaded service has this id.
     */
    suspend fun handlePressedOnService(serviceId: String) {
        if (state.value is Success) {
            val currentState = state.value as Success
            logPressedOnService(serviceId)
            val service = currentState.domainData.services.first { it.id == serviceId }
            _news.emit(RouteAction(serviceNavigationUtil.getRouteType(service.url)))
        }
    }

    /**
     * Runs on the caller's thread and replaces state wholesale, with no loading step in between.
     */
    fun loadData() {
        val services = getServicesUsecase.execute()
        val serviceUIModels = services.map { serviceUIMapper.toUI(it) }
        state.value = Success(
            ServicesDomainData(services),
            ServicesUiData(serviceUIModels),
        )
    }

    fun handleAction(action: ServiceHandle) {
        viewModelScope.launch(Dispatchers.IO) {
            when (action) {
                is ServiceSelectedAction -> handlePressedOnService(action.id)
            }
        }
    }
}
