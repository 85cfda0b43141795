/*
 * Drives the main screen by keeping a formatted Hijri date and a widget list in one state flow and
 * a donate-visibility flag in another, both exposed read-only. Construction runs the started
 * action, which replaces the whole state and loads the widgets. It then subscribes to successful
 * location updates for as long as viewModelScope lives. The on-start action refreshes only the
 * date. Each action and each successful location update recomputes the flag from the current
 * placemark.
 */
package islam.galrivio.presentation.screen.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import islam.galrivio.domain.RecurrentManager
import islam.galrivio.domain.usecase.DonateOptionsUseCase
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.IPlacemark

class MainViewModel(
    private val getWidgetsUsecase: DonateOptionsUseCase,
    private val recurrentDomain: RecurrentManager,
    private val locationFacadeApi: LocationFacadeApi
) : ViewModel() {

    private val _state = MutableStateFlow(
        MainState()
    )
    val state = _state.asStateFlow()

    private val _showDonate = MutableStateFlow(false)
    val showDonate = _showDonate.asStateFlow()

    init {
        handleAction(MainStarted.INSTANCE)
        collectLocationUpdate()
    }

    private fun collectLocationUpdate() {
        // Failed location results are dropped upstream, so a failure leaves the flag at its last
        // value.
        SuccessLocationFlow(locationFacadeApi.didUpdateLocation)
            .onEach { _showDonate.value = shouldShowDonate(it.placemark) }
            .launchIn(viewModelScope)
    }

    private fun handleOnStart() {
        // copy keeps the widgets loaded by handleStarted and replaces only the date.
        _state.value = _state.value.copy(
            hijrahDate = HijrahDate.now()
                .format(DateTimeFormatter.ofPattern("d MMMM y"))
        )
        _showDonate.value = shouldShowDonate(locationFacadeApi.placemark)
    }

    private fun handleStarted() {
        _state.value = MainState(
            hijrahDate = HijrahDate.now()
                .format(DateTimeFormatter.ofPattern("d MMMM y")),
            widgets = getWidgetsUsecase.execute()
        )
        _showDonate.value = shouldShowDonate(locationFacadeApi.placemark)
    }

    // Donations are offered only in Russia and only without an active recurring payment.
    private fun shouldShowDonate(placemark: IPlacemark?): Boolean {
        // This is queried even when placemark is null, before the null check runs.
        val hasRecurrent = recurrentDomain.hasRecurrent()
        return (placemark != null) &&
                (placemark.isoCountryCode == "RU"
                        || placemark.country == "Russia")
                && !hasRecurrent
    }

    fun handleAction(action: MainEvent) {
        when (action) {
            MainStarted.INSTANCE -> handleStarted()
            MainOnStart.INSTANCE -> handleOnStart()
        }
    }
}
