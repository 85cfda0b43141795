/*
 * Shows the time-notification params screen, sends UI events and back presses to the view model,
 * and turns the view model's effects into navigation. One disposable effect starts two collectors:
 * one for the view model's news and one for the result the prepare-time screen leaves in this
 * entry's saved state. Both collectors stop when the screen leaves composition. Results pass
 * between screens through saved state handles, read from this entry and written into the previous
 * one before popping.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import islam.galrivio.presentation.navigation.PrepareTimeNotificationParamScreen
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.GotPrepareTimeParamsResult
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.NavigateToBack
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.NavigateToPrepareTimeParams
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.Content
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsBackButtonPressed
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsEffect
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsEvent
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsInitial
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsState
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsViewModel
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.DrawTimeParamsSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.model.PrepareTimeParamsArguments as PrepareTimeArguments
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.model.PrepareTimeParamsResult as PrepareTimeResult

const val TIME_PARAMS_ARGUMENT_KEY = "time_notification_param_argument"
/**
 * This key is used to store this screen's result in the caller's saved state handle.
 */
const val TIME_PARAMS_RESULT_KEY = "time_notification_param_result"

@Composable
fun TimeNotificationParamScreen(
    viewModel: TimeParamsViewModel = hiltViewModel(),
    navController: NavController
) {
    val coroutineScope = rememberCoroutineScope()

    // Every UI event and back press reaches the view model through this lambda, which is built
    // anew on each recomposition.
    val action: (TimeParamsEvent) -> Unit = { event -> viewModel.acceptAction(event) }

    // Handles system back here so the view model can choose the result before leaving; onBack is
    // rebuilt whenever action changes.
    BackHandler(
        onBack = remember(action) {
            { action(TimeParamsBackButtonPressed.INSTANCE) }
        }
    )

    // Keyed on Unit, so the collectors start once on entering composition and are cancelled
    // through NewsJobsDisposable on leaving it.
    DisposableEffect(Unit) {
        createNewsEffectHandle(
            viewModel,
            coroutineScope,
            navController,
            action
        )
    }

    DrawScreenState(
        viewModel.state.value,
        action
    )
}

@Composable
private fun DrawScreenState(
    state: TimeParamsState,
    action: (TimeParamsEvent) -> Unit
) {
    when (state) {
        TimeParamsInitial.INSTANCE -> {
            // nothing to draw until the state is loaded
        }

        is Content -> {
            DrawTimeParamsSuccess(state, action)
        }
    }
}

private fun createNewsEffectHandle(
    viewModel: TimeParamsViewModel,
    coroutineScope: CoroutineScope,
    navController: NavController,
    action: (TimeParamsEvent) -> Unit
): DisposableEffectResult {
    lateinit var resultJob: Job

    // Runs in the composable's remembered scope, so collection also ends when that scope is
    // cancelled.
    val newsJob = viewModel
        .news
        .onEach { effect -> handleNews(effect, navController) }
        .launchIn(coroutineScope)

    // Listens for the result returned by the prepare-time params screen
    resultJob = navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<PrepareTimeResult>("prepare_time_notification_param_result")
        ?.asFlow()
        ?.onEach { result -> action(GotPrepareTimeParamsResult(result)) }
        ?.launchIn(coroutineScope) ?: return NewsJobsDisposable(newsJob, null)


    // Reached only when the chain above yields a job; otherwise the early return passes just the
    // news job.
    return NewsJobsDisposable(newsJob, resultJob)
}

/**
 * Maps each effect to a single navigation call.
 */
internal fun handleNews(effect: TimeParamsEffect, navController: NavController) {
    when (effect) {
        is NavigateToBack -> {
            // Must run before popBackStack, since after popping previousBackStackEntry no longer
            // refers to the opener; with no previous entry the result is dropped but the pop still
            // happens.
            navController.previousBackStackEntry?.savedStateHandle?.set(TIME_PARAMS_RESULT_KEY, effect.result)
            navController.popBackStack()
        }

        is NavigateToPrepareTimeParams -> {
            // The argument is serialized to JSON and appended after the route as one path segment.
            navController.navigate(
                "${PrepareTimeNotificationParamScreen.route}/${PrepareTimeArguments.toJson(effect.argument)}"
            )
        }
    }
}
