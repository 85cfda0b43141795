/*
 * Hosts the notifications settings screen. Back presses and lifecycle resumes are sent to the view
 * model as actions, and the view model's state picks which content is drawn. A disposable effect
 * collects the view model's one-off effects and turns them into navigation. The same effect
 * watches the current back stack entry's saved state for a time params result and feeds it back as
 * an action. Both collections are cancelled when the composable leaves composition.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import common.BackButton
import common.backHandler
import lifecycle.LifecycleEffect
import firstlaunch.AnalyticsSource
import firstlaunch.NotificationStatusAnalytics
import islam.galrivio.presentation.App
import islam.galrivio.presentation.navigation.NotificationTimeParamsScreen
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.Enabled as EnabledState
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NavigateToTimeParams
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsEvent as NotificationsAction
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsDisabled
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsEffect
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsInitial
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsNavigateToSettingsDialog
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsOnBack
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsOnBackButtonPressed
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsOnResume
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsViewModel
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.ReturnToScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.notification.AccessNotificationPermissionClick
import app.notification.OpenNotificationSettingsClick
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import islam.galrivio.presentation.screen.notificationfeature.timeparams.model.TimeParamsArguments
import islam.galrivio.presentation.screen.notificationfeature.timeparams.model.TimeParamsResult

@Composable
fun NotificationsScreen(navController: NavController, viewModel: NotificationsViewModel = hiltViewModel()) {
    val action: (NotificationsAction) -> Unit = { viewModel.handleAction(it) }
    val coroutineScope = rememberCoroutineScope()
    // Back does not pop directly: the view model decides, and the pop only happens when it emits
    // NotificationsOnBack, which handleNews handles.
    val onBack = remember(action) { { action(NotificationsOnBackButtonPressed.INSTANCE) } }
    backHandler(onBack)
    val onResume = remember(action) { { action(NotificationsOnResume.INSTANCE) } }
    // Every lifecycle resume of this screen reaches the view model as NotificationsOnResume.
    LifecycleEffect(onResume = onResume)
    // Routes one-off news to navigation and passes the time params result back as an action
    DisposableEffect(Unit) {
        // Keyed on Unit, so the collectors start once per entry into composition rather than on
        // every recomposition.
        val newsJob = viewModel.news.onEach { handleNews(it, navController) }.launchIn(coroutineScope)
        // If there is no current back stack entry, the chain yields null and no result collector
        // starts. The key must match the one the time params screen writes under. LiveData's
        // asFlow re-emits the last stored value on collection, so a stored result is delivered
        // again whenever this effect restarts.
        val result = navController.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<TimeParamsResult>("time_notification_param_result")
            ?.asFlow()
            ?.onEach { action(ReturnToScreen(it)) }
            ?.launchIn(coroutineScope)
        // Cancelling here stops effects and results from reaching a screen that is no longer
        // shown.
        onDispose {
            newsJob.cancel()
            result?.cancel()
        }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // NotificationsInitial draws nothing, so the box stays empty until the view model
        // publishes a real state.
        when (val value = viewModel.state.value) {
            is EnabledState -> NotificationsEnabledState(value, action)
            // The feature provider draws the disabled screen. Its first lambda logs each click
            // type with the SETTINGS analytics source. Its second lambda draws a back button that
            // sends the same back action as the system back handler.
            NotificationsDisabled.INSTANCE -> App.featureProvider.notificationSettingFeature.DrawNotificationDisabledState(
                { click ->
                    when (click) {
                        AccessNotificationPermissionClick ->
                            NotificationStatusAnalytics.logPressedNotificationAccessPermission(AnalyticsSource.SETTINGS)
                        OpenNotificationSettingsClick ->
                            NotificationStatusAnalytics.logOpenNotificationSettings(AnalyticsSource.SETTINGS)
                    }
                },
                {
                    val onBackPressed = remember(action) { { action(NotificationsOnBackButtonPressed.INSTANCE) } }
                    BackButton(null, onBackPressed, LocalAppColors.current.icon)
                },
                {},
            )
            NotificationsInitial.INSTANCE -> Unit
        }
    }
}

/**
 * Maps each effect to one navigation call. Any effect type other than these three is ignored.
 */
private fun handleNews(news: NotificationsEffect, navController: NavController) {
    if (news is NavigateToTimeParams) {
        // The argument is serialized to JSON and appended as a path segment, giving a route of the
        // form "<route>/<json>".
        navController.navigate("${NotificationTimeParamsScreen.route}/${TimeParamsArguments.toJson(news.argument)}")
    } else if (news == NotificationsNavigateToSettingsDialog.INSTANCE) {
        navController.navigate(App.featureProvider.notificationSettingFeature.routeSettingDialog)
    } else if (news == NotificationsOnBack.INSTANCE) {
        navController.popBackStack()
    }
}
