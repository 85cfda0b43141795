/*
 * Hosts the prepare-time notification screen: it forwards back presses and UI events to the view
 * model, draws its current state and collects its effects while the screen is composed. A
 * NavigateToBack effect writes the result into the previous back stack entry and pops this one.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.BackButtonPressed
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.ContentState
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.NavigateToBack
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeNotificationParamViewModel
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeParamsEffect
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeParamsEvent
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeParamsInitial
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeParamsState
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.composeview.DrawPrepareTimeNotificationSuccessState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Key the view model reads its JSON argument from; if nothing is stored under it, handleStarted
 * throws.
 */
const val PREPARE_TIME_PARAMS_ARGUMENT_KEY = "prepare_time_notification_param_argument"

/**
 * Key under which the result is written into the previous entry's SavedStateHandle, where the
 * calling screen can read it.
 */
const val PREPARE_TIME_PARAMS_RESULT_KEY = "prepare_time_notification_param_result"

@Composable
fun PrepareTimeNotificationParamScreen(
    navController: NavController,
    viewModel: PrepareTimeNotificationParamViewModel = hiltViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    val action: (PrepareTimeParamsEvent) -> Unit = { viewModel.acceptAction(it) }
    // Replaces the default back pop so the edited param goes back as a result instead of being
    // dropped.
    BackHandler { action(BackButtonPressed.INSTANCE) }
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; effects emitted while nothing collects are lost.
    DisposableEffect(Unit) {
        val newsJob =
            viewModel.news.onEach { handleNews(it, navController) }.launchIn(coroutineScope)
        onDispose {
            newsJob.cancel()
        }
    }
    // Reading state.value here makes this composable recompose whenever the view model replaces
    // the state.
    DrawScreenState(state = viewModel.state.value, action)
}

private fun handleNews(news: PrepareTimeParamsEffect, navController: NavController) {
    when (news) {
        is NavigateToBack -> {
            val previousBackStackEntry = navController.previousBackStackEntry
            // Set before popping so the result is already stored when the previous screen resumes;
            // with no previous entry the result is dropped but the pop still runs.
            previousBackStackEntry?.savedStateHandle?.set(PREPARE_TIME_PARAMS_RESULT_KEY, news.result)
            navController.popBackStack()
        }
    }
}

@Composable
private fun DrawScreenState(state: PrepareTimeParamsState, action: (PrepareTimeParamsEvent) -> Unit) {
    when (state) {
        is ContentState -> DrawPrepareTimeNotificationSuccessState(
            state = state,
            action = action
        )

        // Nothing is drawn until handleStarted has produced ContentState.
        PrepareTimeParamsInitial.INSTANCE -> Unit
    }
}
