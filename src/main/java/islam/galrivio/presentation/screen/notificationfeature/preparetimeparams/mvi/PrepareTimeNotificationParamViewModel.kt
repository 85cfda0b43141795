/*
 * Holds the state of the prepare-time notification screen and turns incoming events into state
 * changes and one-shot effects. On creation it parses a JSON argument from SavedStateHandle into
 * ContentState. A selected sound then replaces the nested sound inside that state. A back press
 * emits NavigateToBack carrying the current param, which the screen collects from news.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.PREPARE_TIME_PARAMS_ARGUMENT_KEY
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import notificationsounds.NotificationSoundSelected
import notificationsounds.NotificationSoundsResult
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.model.PrepareTimeParamsArguments as PrepareTimeArguments
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.model.PrepareTimeParamsResult as PrepareTimeResult
import ru.galrivio.prayertimes.api.models.NotificationSound

class PrepareTimeNotificationParamViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts as the initial state and becomes ContentState during init; the sound and back
     * handlers do nothing while it is anything else.
     */
    private val _state: MutableState<PrepareTimeParamsState> =
        mutableStateOf(PrepareTimeParamsInitial.INSTANCE)
    val state: State<PrepareTimeParamsState> = _state

    /**
     * Created with no replay and no buffer, so emit suspends until collectors take the effect, and
     * an effect emitted while nobody collects is lost.
     */
    private val _news = MutableSharedFlow<PrepareTimeParamsEffect>()
    val news: MutableSharedFlow<PrepareTimeParamsEffect> = _news

    private var prepareNotificationSound: NotificationSound? = null

    /**
     * Runs during construction, so the argument is parsed before any event arrives and a missing
     * argument makes construction throw.
     */
    init {
        acceptAction(Started.INSTANCE)
    }

    fun acceptAction(action: PrepareTimeParamsEvent) {
        when (action) {
            Started.INSTANCE -> handleStarted()
            BackButtonPressed.INSTANCE -> handleBackButtonPressed()
            is GotNotificationSoundsResult -> handleNotificationSoundsResult(action.result)
        }
    }

    private fun handleNotificationSoundsResult(result: NotificationSoundsResult) {
        val currentState = state.value

        if (currentState !is ContentState) {
            return
        }

        // Only NotificationSoundSelected changes state: the three nested copies replace just
        // param.prepareNotificationParam.sound, and any other result leaves the state unchanged.
        when (result) {
            is NotificationSoundSelected -> _state.value = currentState.copy(
                param = currentState.param.copy(
                    prepareNotificationParam = currentState.param.prepareNotificationParam.copy(
                        sound = result.sound
                    )
                )
            )
        }
    }

    /**
     * Reads the string stored under PREPARE_TIME_PARAMS_ARGUMENT_KEY, parses it with fromJson and
     * replaces the state with its param and timeName, throwing if the key holds nothing.
     */
    private fun handleStarted() {
        val prepareTimeNotificationParam =
            savedStateHandle.get<String>(PREPARE_TIME_PARAMS_ARGUMENT_KEY)
                ?: throw IllegalArgumentException("Required value was null.")

        val input = PrepareTimeArguments.fromJson(prepareTimeNotificationParam)

        _state.value = ContentState(
            param = input.param,
            timeName = input.timeName
        )
    }

    /**
     * Launched on viewModelScope because emit suspends; the result carries the param as edited so
     * far, including any chosen sound.
     */
    private fun handleBackButtonPressed() = viewModelScope.launch {
        val currentState = state.value

        if (currentState !is ContentState) {
            return@launch
        }

        val result = PrepareTimeResult(param = currentState.param)

        _news.emit(NavigateToBack(result = result))
    }
}
