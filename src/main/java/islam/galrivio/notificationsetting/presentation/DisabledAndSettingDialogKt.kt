/*
 * Content of the disabled-and-settings bottom sheet: it reads the view model's current state and
 * picks what to show. The view model's results and the user's info actions are pushed into the
 * shared result flow passed in by NotificationSettingFeature. The state is recomputed each time
 * the lifecycle resumes. The sheet closes itself on back press or when the state is
 * SecondSettingAction.
 */
package islam.galrivio.notificationsetting.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import appbar.topBar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lifecycle.LifecycleEffect as OnLifecycleEvent
import settings.menu.SettingAction
import app.notification.NotificationResult
import app.search.ClickAction
import ui.surface

@Composable
fun DisabledAndSettingDialog(
    viewModel: NotificationSettingViewModel = hiltViewModel(),
    navController: NavController,
    result: MutableSharedFlow<NotificationResult>,
) {
    val coroutineScope = rememberCoroutineScope()

    // Read once per composition, and the when below branches on this snapshot.
    val state = viewModel.uiState.value

    // Back press pops this sheet's destination instead of falling through to the default back
    // handling.
    BackHandler { navController.popBackStack() }

    // Recomputes the state on every resume, so the sheet reflects changes made while the app was
    // in the background.
    OnLifecycleEvent(onResume = { viewModel.updateState() })

    // Keyed on Unit, so forwarding starts once when the sheet enters composition rather than on
    // each recomposition, and the job is cancelled when the sheet leaves.
    DisposableEffect(Unit) {
        val resultJob = viewModel.result.onEach {
            result.emit(it)
        }.launchIn(coroutineScope)

        onDispose { resultJob.cancel() }
    }

    surface {
        when (state) {
            SettingAction.FirstSettingAction -> {
                NotificationDisabledScreen(
                    {
                        // emit is a suspend call, so the click callback launches it in the
                        // remembered scope.
                        coroutineScope.launch {
                            result.emit(NotificationResult.Info(it))
                        }
                    },
                    topBarContent = {
                        topBar(
                            ClickAction(
                                click = { navController.popBackStack() }
                            ),
                            showClickableIcon = false
                        )
                    },
                    detailContent = {
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                )
            }

            // Wrapped in LaunchedEffect so the pop runs once as a side effect, not again on every
            // recomposition.
            SettingAction.SecondSettingAction -> LaunchedEffect(Unit) { navController.popBackStack() }
            is SettingAction.SettingAndInfo -> {
                // state is smart-cast here, which gives access to its params.
                SettingAndInfoState(
                    navController = navController,
                    viewModel = viewModel,
                    settings = state.params,
                )
            }
        }
    }
}
