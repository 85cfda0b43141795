/*
 * Drives the notification sound picker screen from events passed to handleAction, publishing
 * screen state through a Compose State and one-off effects through the news flow. A Started event
 * builds the Content state from the local sounds use case and the argument's current choice, then
 * subscribes to remote sounds, whose results replace the list or change its load indicator.
 * Pressing a sound plays it through the facade's player. The player's status callback updates each
 * row's playback state and, on success or failure, either records the new selection or reports the
 * failure. Lifecycle events pause, resume or release the player, and sound and status updates
 * change nothing until Started has produced Content.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notifications.NotificationSoundFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import soundsui.NotificationSoundsUiMapper
import notificationsounds.NotificationSoundSelected
import notificationsounds.NotificationSoundsArgument as SoundsArgument
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.NotificationSoundPlayStatus
import ru.galrivio.prayertimes.api.models.NotificationSoundResult
import ru.galrivio.prayertimes.api.usecase.GetLocalNotificationSoundsUsecase
import ru.galrivio.prayertimes.api.usecase.GetRemoteNotificationSoundsUsecase

class NotificationSoundsViewModel(
    private val prayerTimeFacade: PrayerTimeFacade,
    private val getRemoteNotificationSoundsUseCase: GetRemoteNotificationSoundsUsecase,
    private val getLocalNotificationSoundsUseCase: GetLocalNotificationSoundsUsecase,
    private val notificationSoundsUiMapper: NotificationSoundsUiMapper
): ViewModel() {

    /**
     * Starts as SoundsInitial; the sound and status handlers below do nothing unless this holds
     * Content, which only handleStarted creates.
     */
    private val _state = mutableStateOf<SoundsState>(SoundsInitial.INSTANCE)
    val state: State<SoundsState> = _state

    /**
     * Carries one-off effects such as the failure dialog and the chosen-sound result; with no
     * replay, an effect emitted while nobody collects news is lost.
     */
    private val _news = MutableSharedFlow<SoundsEffect>()
    val news: Flow<SoundsEffect> = _news

    private fun collectNotificationSounds() {
        // Subscribes for the lifetime of viewModelScope; each emitted result rewrites only the
        // Content state, and results arriving before Content exists are dropped.
        getRemoteNotificationSoundsUseCase.getSounds()
            .onEach { soundResult ->
                val contentState = (state.value as? Content) ?: return@onEach

                when (soundResult) {
                    // Failed and Loading only change the list's load indicator, so the sounds
                    // already shown, such as the local ones, stay in place.
                    NotificationSoundResult.Failed -> {
                        _state.value = contentState.copy(
                            uiModel = contentState.uiModel.copy(
                                soundsState = LoadFailure.INSTANCE
                            )
                        )
                    }
                    NotificationSoundResult.Loading -> {
                        _state.value = contentState.copy(
                            uiModel = contentState.uiModel.copy(
                                soundsState = LoadLoading.INSTANCE
                            )
                        )
                    }
                    is NotificationSoundResult.Success -> {
                        // Remote sounds are narrowed by the same timeName and isPrepare rules as
                        // the local ones. Both the raw list used for playback lookup and its UI
                        // mapping are then replaced, and the current selection stays marked.
                        val filteredSounds = NotificationSoundFilter.filterSounds(
                            sounds = soundResult.sounds,
                            timeName = contentState.timeName,
                            isPrepare = contentState.isPrepare
                        )
                        _state.value = contentState.copy(
                            sounds = filteredSounds,
                            uiModel = contentState.uiModel.copy(
                                sounds = notificationSoundsUiMapper.toUi(
                                    sounds = filteredSounds,
                                    selectedSound = contentState.selectedSound
                                ),
                                soundsState = LoadSuccess.INSTANCE
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun handleOnDispose() {
        // Releases the facade's player when the screen is disposed; pause and resume below just
        // forward lifecycle changes to the same player.
        prayerTimeFacade.player.release()
    }

    private fun handleOnPause() {
        prayerTimeFacade.player.pause()
    }

    private fun handleOnResume() {
        prayerTimeFacade.player.resume()
    }

    private fun handlePrayerTimePlayerStatus(
        status: NotificationSoundPlayStatus,
        sound: NotificationSound
    ): Job =
        viewModelScope.launch {
            val contentState = state.value as? Content ?: return@launch

            when(status) {
                is NotificationSoundPlayStatus.Failure,
                is NotificationSoundPlayStatus.Success -> {
                    val selectedSound: NotificationSound
                    when(status) {
                        NotificationSoundPlayStatus.Failure -> {
                            // A failed sound leaves the previous selection in place
                            selectedSound = contentState.selectedSound
                            _news.emit(ShowSoundFailedDialog(sound))
                        }
                        else -> {
                            selectedSound = sound
                            _news.emit(Result(NotificationSoundSelected(sound)))
                        }
                    }
                    // Emitting can suspend until collectors take the effect, so state is read
                    // again here instead of reusing contentState, which avoids overwriting updates
                    // made in the meantime.
                    val currentState = state.value as? Content ?: return@launch
                    // Only the row whose id matches the selection is marked PlaybackSuccess, and
                    // all others are reset. For example, with sounds a, b and c and a successful
                    // b, b shows success; after a failure of b, the earlier selection, say a,
                    // keeps it.
                    val updatedSounds = currentState.uiModel.sounds.map { soundUi ->
                        if (soundUi.id == selectedSound.id) {
                            soundUi.copy(playbackState = PlaybackSuccess.INSTANCE)
                        } else {
                            soundUi.copy(playbackState = PlaybackInitial.INSTANCE)
                        }
                    }
                    _state.value = currentState.copy(
                        selectedSound = selectedSound,
                        uiModel = currentState.uiModel.copy(sounds = updatedSounds)
                    )
                }

                is NotificationSoundPlayStatus.Loading -> {
                    // While a sound loads, it alone shows progress, for example Loading(percent =
                    // 40), and every other row is reset, which also clears the current selection's
                    // success mark until playback ends.
                    val updatedSounds = contentState.uiModel.sounds.map { soundUi ->
                        if (soundUi.id == sound.id) {
                            soundUi.copy(
                                playbackState = Loading(
                                    percent = status.percent
                                )
                            )
                        } else {
                            soundUi.copy(
                                playbackState = PlaybackInitial.INSTANCE
                            )
                        }
                    }
                    _state.value = contentState.copy(
                        uiModel = contentState.uiModel.copy(sounds = updatedSounds)
                    )
                }
            }
        }

    private fun handlePressedOnSound(soundId: String) {
        val contentState = (state.value as? Content) ?: return
        // Looks up the pressed id in the filtered list; first throws NoSuchElementException if the
        // id is absent from it.
        val pressedSound = contentState.sounds.first { it.id == soundId }
        // The callback captures pressedSound, so each status is applied to the sound that was
        // pressed when play started.
        prayerTimeFacade.player.play(
            sound = pressedSound,
            timeName = contentState.timeName,
            statusCallback = { status ->
                handlePrayerTimePlayerStatus(status, pressedSound)
            }
        )
    }

    private fun handleRepeatButtonPressed() {
        // Only asks for a remote reload; the outcome reaches the screen through the flow collected
        // in collectNotificationSounds.
        getRemoteNotificationSoundsUseCase.execute()
    }

    private fun handleStarted(argument: SoundsArgument) {
        // Local sounds fill the list at once with soundsState LoadSuccess, so the screen has
        // content before any remote result arrives.
        val localSounds = getLocalNotificationSoundsUseCase.execute(
            timeName = argument.timeName,
            isPrepare = argument.isPrepare
        )
        val filteredSounds = NotificationSoundFilter.filterSounds(
            sounds = localSounds,
            timeName = argument.timeName,
            isPrepare = argument.isPrepare
        )
        // The preselected sound comes from the prepare notification's settings for a prepare
        // notification and from the main notification otherwise.
        val selectedSound = if (argument.isPrepare) {
            argument.param.prepareNotificationParam.sound
        } else {
            argument.param.sound
        }
        _state.value = Content(
            sounds = filteredSounds,
            selectedSound = selectedSound,
            timeName = argument.timeName,
            isPrepare = argument.isPrepare,
            uiModel = NotificationSoundsUiModel(
                sounds = notificationSoundsUiMapper.toUi(
                    sounds = filteredSounds,
                    selectedSound = selectedSound
                ),
                soundsState = LoadSuccess.INSTANCE
            )
        )
    }

    fun handleAction(action: SoundsEvent) {
        when (action) {
            is Started -> {
                // Order matters here: Content must exist before collection starts, since the
                // collector drops results while state is not Content.
                handleStarted(action.argument)
                collectNotificationSounds()
            }
            is SoundIdAction -> {
                handlePressedOnSound(action.soundId)
            }
            is RepeatSoundButtonPressed -> {
                // A repeat press on a sound replays it exactly like a first press.
                handlePressedOnSound(action.soundId)
            }
            OnResume.INSTANCE -> {
                handleOnResume()
            }
            OnPause.INSTANCE -> {
                handleOnPause()
            }
            OnDispose.INSTANCE -> {
                handleOnDispose()
            }
            RepeatButtonPressed.INSTANCE -> {
                handleRepeatButtonPressed()
            }
        }
    }

}
