package islam.galrivio.presentation.screen.notificationfeature.sounds.ui

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import dialog.ShowDialog
import lifecycle.LifecycleEffect
import islam.islamapp.R
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.Content as ContentState
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.OnDispose
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.OnPause
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.OnResume
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.RepeatSoundButtonPressed
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.Result as ResultEvent
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.ShowSoundFailedDialog as ShowSoundFailedDialogEvent
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.SoundsEvent
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.SoundsInitial
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.NotificationSoundsViewModel
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.Started as StartedEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import notificationsounds.NotificationSoundsArgument
import notificationsounds.NotificationSoundsResult
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.uikit.components.dialog.model.DialogState

@Composable
fun DrawNotificationSounds(
    viewModel: NotificationSoundsViewModel = hiltViewModel(),
    argument: NotificationSoundsArgument,
    result: (NotificationSoundsResult) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val action = { event: SoundsEvent -> viewModel.handleAction(event) }
    LifecycleEffect(onResume = remember(action) { { action(OnResume.INSTANCE) } },
        onPause = remember(action) { { action(OnPause.INSTANCE) } })
    // A plain remember keeps the dialog across recompositions only; dismissing it resets it to
    // Hide.
    val openSoundFailedDialog = remember { mutableStateOf<DialogState>(DialogState.Hide) }
    when (val dialog = openSoundFailedDialog.value) {
        is DialogState.Show -> ShowDialog(dialog) { openSoundFailedDialog.value = DialogState.Hide }
        else -> Unit
    }
    // Keyed on argument: a new argument sends StartedEvent again.
    LaunchedEffect(argument) { viewModel.handleAction(StartedEvent(argument)) }
    // Keyed on Unit so the effect collector starts once when the screen enters composition and is
    // not restarted on recomposition.
    DisposableEffect(Unit) {
        // Collect one-shot effects from the view model while the screen is shown
        val newsJob = viewModel.news.onEach { effect ->
            when (effect) {
                is ShowSoundFailedDialogEvent -> openSoundFailedDialog.value =
                    createSoundFailedDialog(effect.sound, action, context.resources)
                is ResultEvent -> result(effect.result)
            }
        }.launchIn(coroutineScope)
        // Tells the view model the screen is gone, then stops collecting so no dialog or result is
        // delivered after disposal.
        onDispose { viewModel.handleAction(OnDispose.INSTANCE); newsJob.cancel() }
    }
    val state = viewModel.state.value
    when (state) {
        is ContentState -> DrawNotificationSoundsContent(state, action)
        // Nothing is drawn until the view model replaces the initial state with ContentState.
        SoundsInitial.INSTANCE -> Unit
    }
}

/**
 * The retry action resends the id of the sound that failed, so the repeat targets that same sound.
 */
internal fun createSoundFailedDialog(
    sound: NotificationSound,
    action: (SoundsEvent) -> Unit,
    resources: Resources
): DialogState.Show =
    DialogState.Show(
        resources.getString(R.string.notification_play_sound_failed_message),
        resources.getString(R.string.notification_play_sound_failed_try_again),
        resources.getString(R.string.global_cancel)
    ) { action(RepeatSoundButtonPressed(sound.id)) }
