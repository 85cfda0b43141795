/*
 * Runs the onboarding notifications screen: it sends lifecycle, first-launch and finish signals to
 * the view model and turns the view model's news stream into navigation. A flag set after the
 * first composition sends the first-launch event once, with the current notification permission
 * state. When the news stream emits navigate-to-main, a second flag sends a finish event with a
 * fresh permission state, and navigation to the main route follows. The body is the feature
 * provider's disabled-state UI plus a continue button that reports a skip.
 */
package islam.galrivio.presentation.screen.onboarding.notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import islam.islamapp.R
import islam.galrivio.domain.utils.getNotificationPermissionState
import islam.galrivio.presentation.App
import islam.galrivio.presentation.navigation.MainScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.LifecycleEffect as OnLifecycleEvent
import app.notification.AccessNotificationPermissionClick
import app.notification.NotificationPermissionEvent as NotificationPermissionClick
import app.notification.OpenNotificationSettingsClick
import app.util.AppUtils.ClickableTextButton

@Composable
fun OnBoardingNotificationsScreen(
    navController: NavController,
    viewModel: NotificationsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Notifies the view model when the screen is resumed
    OnLifecycleEvent(onResume = { viewModel.acceptAction(OnResumeEvent) })

    // Starts false and is set true by the effect below, so the first-launch event goes out on the
    // following recomposition; the Unit key keeps it to one send.
    val showScreen = remember { mutableStateOf(false) }
    if (showScreen.value) {
        LaunchedEffect(Unit) {
            viewModel.acceptEvent(ShowFirstLaunchEvent(getNotificationPermissionState(context)))
        }
    }
    LaunchedEffect(Unit) {
        showScreen.value = true
    }

    val finishScreen = remember { mutableStateOf(false) }
    if (finishScreen.value) {
        LaunchedEffect(Unit) {
            viewModel.acceptEvent(FinishScreenEvent(getNotificationPermissionState(context)))
        }
    }

    // Collection runs in the composition's coroutine scope, and the job is cancelled on dispose,
    // so news stops being handled once this screen leaves composition.
    DisposableEffect(Unit) {
        val newsJob = viewModel.news.onEach {
            if (it is NavigateToMainEvent) finishScreen.value = true
            handleNews(it, navController)
        }.launchIn(coroutineScope)
        onDispose { newsJob.cancel() }
    }

    DrawDisabledState(
        onAction = { viewModel.acceptAction(it) },
        onEvent = { viewModel.acceptEvent(it) },
    )
}

@Composable
private fun DrawDisabledState(
    onAction: (NotificationEvent) -> Unit,
    onEvent: (NotificationScreenEvent) -> Unit,
) {
    val notificationSettingFeature = App.featureProvider.notificationSettingFeature
    // Keyed on onEvent, so the same lambda is reused while onEvent is unchanged; each click type
    // maps to its screen event.
    val onStateChanged: (NotificationPermissionClick) -> Unit = remember(onEvent) {
        {
            when (it) {
                AccessNotificationPermissionClick -> {
                    onEvent(NotificationAccessPermissionEvent)
                }
                OpenNotificationSettingsClick -> {
                    onEvent(OpenNotificationSettingsEvent)
                }
            }
        }
    }
    notificationSettingFeature.DrawNotificationDisabledState(
        onStateChanged,
        {},
    ) {
        Spacer(Modifier.height(4.dp))
        ClickableTextButton(
            text = stringResource(R.string.continue_button),
            onClick = remember(onEvent, onAction) { {
                onEvent(FirstLaunchSkipEvent)
                onAction(SkipButtonPressedEvent)
            } })
        Spacer(Modifier.height(24.dp))
    }

}

/**
 * Only NavigateToMainEvent leads to navigation; any other news does nothing here.
 */
fun handleNews(news: NotificationAction, navController: NavController) {
    when (news) {
        NavigateToMainEvent -> navController.navigate(MainScreen.route)
    }
}
