/*
 * Turns onboarding notification-screen input into analytics logging and navigation. Screen events
 * go through acceptEvent, which launches on the IO dispatcher and only logs. Lifecycle and button
 * actions go through acceptAction, which may end the screen by saving the onboarding-finished flag
 * and then emitting NavigateToMainEvent on news for the screen to collect.
 */
package islam.galrivio.presentation.screen.onboarding.notifications

import preferences.AppPreferences
import payment.NotificationsUtil
import app.vendor.ManufactureDataProvider
import app.util.AppUtils
import settings.PreferenceKeys
import firstlaunch.FirstLaunchFinishLogger
import firstlaunch.AnalyticsSource as FirstLaunchScreen
import firstlaunch.NotificationStatusAnalytics
import ru.galrivio.location.api.LocationFacadeApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationsViewModel(
    private val appPreferences: AppPreferences,
    private val notificationsUtil: NotificationsUtil,
    private val locationFacade: LocationFacadeApi,
    private val rom: ManufactureDataProvider,
) : ViewModel() {

    /**
     * A default SharedFlow has no replay or buffer, so an emit while nothing collects is dropped:
     * NavigateToMainEvent only reaches a screen collecting at that moment.
     */
    private val _news: MutableSharedFlow<NotificationAction> = MutableSharedFlow()
    val news: MutableSharedFlow<NotificationAction> = _news

    /**
     * Returns the launched Job; every branch only writes analytics, so nothing here changes state
     * or emits on news.
     */
    fun acceptEvent(event: NotificationScreenEvent) = viewModelScope.launch(Dispatchers.IO) {
        when (event) {
            is FinishScreenEvent -> {
                FirstLaunchFinishLogger.logFinishScreen(
                    lastScreen = "Notification permission",
                    notificationPermissionState = event.notificationState,
                    locationAuthorizationStatus = LocationFacadeApi.getInstance().authorizationStatus,
                    isBatteryOptimizationIgnored = AppUtils.isBatteryOptimizationIgnored(rom.context),
                    isCustomOs = rom.isCustomOs(),
                )
            }

            is ShowFirstLaunchEvent -> {
                NotificationStatusAnalytics.logShowFirstLaunchNotificationScreen(
                    result = locationFacade.authorizationStatus,
                    notificationPermissionState = event.notificationState
                )
            }

            NotificationAccessPermissionEvent -> {
                NotificationStatusAnalytics.logPressedNotificationAccessPermission(FirstLaunchScreen.ONBOARDING)
            }

            FirstLaunchSkipEvent -> {
                NotificationStatusAnalytics.logPressedFirstLaunchNotificationSkip()
            }

            OpenNotificationSettingsEvent -> {
                NotificationStatusAnalytics.logOpenNotificationSettings(FirstLaunchScreen.ONBOARDING)
            }
        }
    }

    /**
     * Both actions can lead to finishScreen: a skip always does, a resume only when notifications
     * are already enabled.
     */
    fun acceptAction(action: NotificationEvent) {
        when (action) {
            OnResumeEvent -> handleOnResume()
            SkipButtonPressedEvent -> handleSkipButtonPressed()
        }
    }

    private fun handleSkipButtonPressed() {
        finishScreen()
    }

    private fun handleOnResume() {
        // Covers returning from system settings: once notifications are on, the screen closes, and
        // each such resume saves the flag and emits again.
        if (notificationsUtil.isNotificationEnabled()) {
            finishScreen()
        }
    }

    // Stores that onboarding is finished, then tells the screen to close.
    private fun finishScreen() = viewModelScope.launch {
        // The flag is written before the emit, so whatever the navigation opens already sees
        // onboarding as finished.
        withContext(Dispatchers.IO) {
            appPreferences.put(PreferenceKeys.IS_ONBOARDING_FINISH, true)
        }
        _news.emit(NavigateToMainEvent)
    }
}
