/*
 * Shows the notification settings sheet while the view model's state is SettingAndInfo and closes
 * itself in any other state. On each resume it asks the view model to refresh, and for as long as
 * it stays in composition it copies every result the view model emits into the caller's shared
 * flow, so the caller sees results without holding the view model.
 */
package islam.galrivio.notificationsetting.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.notification.NotificationResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.LifecycleEffect as OnLifecycleEvent
import settings.menu.SettingAction
import ui.surface

/**
 * The reliability-settings sheet: like DisabledAndSettingDialog, it re-checks on resume and
 * forwards the view model's results into the feature's flow, but it draws only the settings and
 * closes in any other state.
 */
@Composable
fun SettingDialog(
    viewModel: NotificationSettingViewModel = hiltViewModel(),
    navController: NavController,
    result: MutableSharedFlow<NotificationResult>,
) {
    // This scope is tied to the composition, so collection started in it ends when the sheet
    // leaves.
    val coroutineScope = rememberCoroutineScope()

    val state = viewModel.uiState.value

    // Back pops the sheet at once and does not notify the view model first.
    BackHandler { navController.popBackStack() }

    // updateState runs on every resume, not only the first, so the state is rebuilt each time the
    // screen comes back to the foreground.
    OnLifecycleEvent(onResume = { viewModel.updateState() })

    // Keyed on Unit, so only one collector is started for as long as the sheet stays in
    // composition.
    DisposableEffect(Unit) {
        // Each result is re-emitted into the caller's shared flow. emit suspends while that flow's
        // buffer is full and its subscribers lag.
        val resultJob = viewModel.result.onEach {
            result.emit(it)
        }.launchIn(coroutineScope)

        // Cancelling here stops forwarding as soon as the sheet is removed, even before the scope
        // itself goes away.
        onDispose { resultJob.cancel() }
    }

    surface {
        // Any state other than SettingAndInfo pops the back stack. LaunchedEffect(Unit) makes that
        // pop happen once for each entry into this branch, not on every recomposition.
        when (state) {
            is SettingAction.SettingAndInfo -> SettingAndInfoState(
                navController = navController,
                viewModel = viewModel,
                settings = state.params,
            )

            else -> LaunchedEffect(Unit) { navController.popBackStack() }
        }
    }
}
