/*
 * Keeps the location map screen's state as Compose state: the current placemark as a UI model, and
 * whether automatic location updates are both switched on and backed by enabled location services.
 * Construction shows the cached placemark as Success, or LoadingState if there is none. It then
 * collects location results and the automatic-update flag in viewModelScope, so both collections
 * stop when the ViewModel is cleared. update() lets the screen re-read the flag outside those
 * flows.
 */
package islam.galrivio.locationmap.presentation.screen.locationmap

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.placemark.toUI
import feature.ManualLocationSelectionApi
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.UpdateLocationResult

internal class LocationMapViewModel(
    private val locationFacadeApi: LocationFacadeApi,
    private val manualLocationSelection: ManualLocationSelectionApi,
) : ViewModel() {

    /**
     * Property initialisers run before init, so once construction finishes this is already Success
     * or LoadingState rather than InitialState.
     */
    val state = mutableStateOf<LocationMapState>(InitialState)

    val automaticUpdateLocations = mutableStateOf(
        checkLocationEnabled(locationFacadeApi.automaticUpdateLocations)
    )

    // Automatic updates only count as enabled while location services are on
    private fun checkLocationEnabled(enabled: Boolean): Boolean =
        if (enabled)
            locationFacadeApi.locationEnabled()
        else
            false

    init {
        state.value = locationFacadeApi.placemark?.let {
            Success(it.toUI())
        } ?: LoadingState
        collectLocationUpdated()
        locationFacadeApi.automaticUpdateLocationsFlow
            .onEach { automaticUpdateLocations.value = checkLocationEnabled(it) }
            .launchIn(viewModelScope)
    }

    private fun collectLocationUpdated() {
        locationFacadeApi.didUpdateLocation
            .onEach {
                // Failed results are ignored, so the last placemark or LoadingState stays on
                // screen.
                if (it is UpdateLocationResult.Success) {
                    state.value = Success(it.placemark.toUI())
                }
            }
            .launchIn(viewModelScope)
    }

    fun getManualLocationSelectionRoute() = manualLocationSelection.route

    fun update() {
        automaticUpdateLocations.value = checkLocationEnabled(locationFacadeApi.automaticUpdateLocations)
    }
}
