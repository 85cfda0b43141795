/*
 * Keeps the editing state for one prayer time's notification settings and sends each UI event
 * through acceptAction to a private handler. The state starts as TimeParamsInitial and becomes
 * Content once the construction-time Started event decodes the saved argument. Until then every
 * other handler returns without doing anything. Handlers replace Content with copies holding a
 * changed NotificationParam. Navigation requests leave as effects on the news shared flow.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import notificationsounds.NotificationSoundSelected
import notificationsounds.NotificationSoundsResult
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.model.PrepareTimeParamsArguments as PrepareTimeArguments
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.model.PrepareTimeParamsResult as PrepareTimeResult
import ru.galrivio.prayertimes.api.models.NotificationSound
import islam.galrivio.presentation.screen.notificationfeature.timeparams.model.TimeParamsArguments
import islam.galrivio.presentation.screen.notificationfeature.timeparams.model.TimeParamsResult

class TimeParamsViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Compose-observable state, written only by the handlers and read by the UI through state.
     */
    private val _state: MutableState<TimeParamsState> =
        mutableStateOf(TimeParamsInitial.INSTANCE)
    val state: State<TimeParamsState> = _state

    /**
     * Has no replay, so an effect emitted while nothing collects is lost; emit suspends until the
     * current collectors take the value, which is why the handlers emit from launched coroutines.
     */
    private val _news = MutableSharedFlow<TimeParamsEffect>()
    val news: SharedFlow<TimeParamsEffect> = _news

    /**
     * Runs Started during construction, so Content exists before any UI event arrives;
     * construction throws if the saved argument is missing.
     */
    init {
        acceptAction(Started.INSTANCE)
    }

    /**
     * Returns the current time name and parameter, including every edit made on this screen, as
     * the screen's result.
     */
    private fun handleBackButtonPressed() {
        val stateValue = state.value
        if (stateValue !is Content) {
            return
        }
        val result = TimeParamsResult(
            stateValue.timeName,
            stateValue.param
        )
        viewModelScope.launch { _news.emit(NavigateToBack(result)) }
    }

    /**
     * Only NotificationSoundSelected changes state, and it sets the main notification sound, not
     * the prepare notification's sound; any other result leaves the state unchanged.
     */
    private fun handleNotificationSoundsResult(result: NotificationSoundsResult) {
        when (result) {
            is NotificationSoundSelected -> {
                val stateValue = _state.value
                if (stateValue !is Content) {
                    return
                }

                _state.value = stateValue.copy(
                    param = stateValue.param.copy(sound = result.sound)
                )
            }
        }
    }

    /**
     * Also clears the offset, so enabling the prepare notification again needs a new offset
     * through handlePrepareTimeSelected.
     */
    private fun handlePrepareTimeDisabled() {
        val stateValue = state.value
        if (stateValue !is Content) {
            return
        }

        _state.value = stateValue.copy(
            param = stateValue.param.copy(
                prepareNotificationParam = stateValue.param.prepareNotificationParam.copy(
                    isEnabled = false,
                    offset = null
                )
            )
        )
    }

    /**
     * The returned parameter replaces the whole current one, while the time name is kept.
     */
    private fun handlePrepareTimeParamsResult(result: PrepareTimeResult) {
        val stateValue = state.value
        if (stateValue !is Content) {
            return
        }

        _state.value = stateValue.copy(param = result.param)
    }

    /**
     * For example, offset 15 with a disabled prepare sound gives isEnabled true, offset 15 and the
     * default sound, while any other sound is kept.
     */
    private fun handlePrepareTimeSelected(offset: Int) {
        val stateValue = state.value
        if (stateValue !is Content) {
            return
        }

        _state.value = stateValue.copy(
            param = stateValue.param.copy(
                prepareNotificationParam = stateValue.param.prepareNotificationParam.copy(
                    isEnabled = true,
                    offset = offset,
                    // A disabled sound falls back to the default one once a prepare time is chosen
                    sound = stateValue.param.prepareNotificationParam.sound.let {
                        if (it == NotificationSound.disabled) NotificationSound.default else it
                    }
                )
            )
        )
    }

    /**
     * Reads the state when the coroutine runs, not at the call. The emit runs in a further
     * coroutine in the same scope.
     */
    private fun handlePressedOnPrepareTimeParams() = viewModelScope.launch {
        val stateValue = state.value
        if (stateValue !is Content) {
            return@launch
        }

        val argument = PrepareTimeArguments(
            stateValue.param,
            stateValue.timeName
        )

        this@TimeParamsViewModel.viewModelScope.launch {
            _news.emit(NavigateToPrepareTimeParams(argument))
        }
    }

    private fun handleStarted() {
        // The argument is a JSON string; requireNotNull throws IllegalArgumentException if the key
        // is absent, and the cast throws if the stored value is not a String.
        val raw = savedStateHandle.get<Any>("time_notification_param_argument")
        requireNotNull(raw)

        val argument = TimeParamsArguments.fromJson(raw as String)

        _state.value = Content(
            param = argument.param,
            timeName = argument.timeName
        )
    }

    /**
     * Single-instance events are matched by equality with their INSTANCE, and data-carrying events
     * by type; state changes happen on the calling thread, while effects are emitted from launched
     * coroutines.
     */
    fun acceptAction(action: TimeParamsEvent) {
        when (action) {
            Started.INSTANCE -> {
                handleStarted()
            }

            PressedOnPrepareTimeParams.INSTANCE -> {
                handlePressedOnPrepareTimeParams()
            }

            is TimeOffsetSelected -> {
                handlePrepareTimeSelected(action.offset)
            }

            PrepareTimeDisabled.INSTANCE -> {
                handlePrepareTimeDisabled()
            }

            is GotPrepareTimeParamsResult -> {
                handlePrepareTimeParamsResult(action.result)
            }

            TimeParamsBackButtonPressed.INSTANCE -> {
                handleBackButtonPressed()
            }

            is GotNotificationSoundsResult -> {
                handleNotificationSoundsResult(action.result)
            }
        }
    }
}
