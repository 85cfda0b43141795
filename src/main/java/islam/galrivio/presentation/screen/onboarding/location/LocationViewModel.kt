/*
 * Runs the onboarding location step: user actions arrive through acceptAction, and once location
 * becomes usable or a place is picked manually, navigateToNextScreen picks the next destination.
 * Destinations are emitted on the shared flow for the screen to collect. acceptEvent only forwards
 * screen events to LocationStatusAnalytics and never navigates. The manual-selection result stream
 * subscribed in init reuses the same next-screen logic.
 */
package islam.galrivio.presentation.screen.onboarding.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import firstlaunch.LocationStatusAnalytics
import islam.galrivio.presentation.App
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import feature.LocationResult
import navigation.EnabledState
import navigation.FinishScreenEvent
import navigation.FirstLocationServicesEvent
import navigation.LocationEvent
import navigation.LocationAccessPermissionClickEvent
import navigation.NavigateToHome
import navigation.NavigateToManuallyLocationSelection
import navigation.NavigateToNotification
import navigation.NavigationEvent
import navigation.OpenLocationSettingsEvent
import navigation.PressedOnManuallyLocationSelection
import navigation.ScreenEvent
import navigation.ToggleState
import payment.NotificationsUtil
import settings.PreferenceKeys.IS_ONBOARDING_FINISH
import preferences.AppPreferences
import ru.galrivio.location.api.LocationFacadeApi

class LocationViewModel(
    private val appPreferences: AppPreferences,
    private val notificationsUtil: NotificationsUtil,
    private val locationFacadeApi: LocationFacadeApi,
) : ViewModel() {

    /**
     * Has no replay and no buffer, so an event emitted while nothing collects is dropped rather
     * than replayed later.
     */
    private val _news = MutableSharedFlow<NavigationEvent>()
    val news: MutableSharedFlow<NavigationEvent> = _news

    init {
        // The subscription lives in viewModelScope, so it stops when the ViewModel is cleared;
        // results other than PlaceSelected are ignored.
        App.featureProvider.manualLocationSelection.result.onEach {
            if (it == LocationResult.PlaceSelected) {
                navigateToNextScreen()
            }
        }.launchIn(viewModelScope)
    }

    fun acceptAction(action: LocationEvent) {
        when (action) {
            PressedOnManuallyLocationSelection -> handlePressedOnManuallyLocationSelection()
            is EnabledState -> handleEnableLocationPermission(action.enabled)
            is ToggleState -> handleEnableLocationProvider(action.enabled)
        }
    }

    fun acceptEvent(event: ScreenEvent) {
        when (event) {
            is OpenLocationSettingsEvent -> LocationStatusAnalytics.eventOpenLocationSettings(event.authorizationStatus)
            is LocationAccessPermissionClickEvent -> LocationStatusAnalytics.eventLocationAccessPermissionClick(event.authorizationStatus)
            is FinishScreenEvent -> LocationStatusAnalytics.eventLocationAccessProviderClick(event.authorizationStatus)
            is FirstLocationServicesEvent -> LocationStatusAnalytics.eventFirstLocationServices(event.authorizationStatus)
        }
    }

    private fun handleEnableLocationPermission(value: Boolean) {
        // Permission alone does not advance: EnabledState(true) with the provider off does
        // nothing, and the step waits for a later ToggleState(true).
        if (value && locationFacadeApi.locationProviderEnabled()) {
            locationEnabled()
        }
    }

    private fun handleEnableLocationProvider(value: Boolean) {
        if (value) {
            locationEnabled()
        }
    }

    private fun handlePressedOnManuallyLocationSelection() = viewModelScope.launch {
        _news.emit(NavigateToManuallyLocationSelection)
    }

    private fun locationEnabled() {
        // Location refresh is requested synchronously before the navigation coroutine starts.
        locationFacadeApi.updateLocation()
        viewModelScope.launch {
            navigateToNextScreen()
        }
    }

    private suspend fun navigateToNextScreen() {
        // If notifications are disabled, the notification step comes next and the
        // onboarding-finished flag stays unset.
        if (notificationsUtil.isNotificationDisabled()) {
            _news.emit(NavigateToNotification)
        } else {
            // The flag is written before emitting NavigateToHome, so it is already stored when the
            // screen reacts.
            appPreferences.put(IS_ONBOARDING_FINISH, true)
            _news.emit(NavigateToHome)
        }
    }
}
