/*
 * Tracks the notification state reported by NotificationStateUseCase and exposes it as a Compose
 * SettingAction built by NotificationSettingsMapper. It also reports changes as events on a shared
 * flow. The constructor reads the state once. Later calls to updateState, made directly or through
 * updateStateWithTimer's polling, compare a fresh read against the stored Section.
 */
package islam.galrivio.notificationsetting.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.os.CountDownTimer
import app.notification.NotificationResult as NotificationStateEvent
import app.notification.DisabledState as State_Disabled
import app.notification.EnabledState as State_Enabled
import app.notification.InfoState as State_Info
import app.notification.ApiTimeNames as State_Settings
import notificationui.NotificationSettingsMapper
import app.model.Disabled
import app.model.Enabled
import app.model.Info
import app.model.Section
import app.model.Setting as Settings2
import settings.menu.SettingAction
import notifications.usecase.NotificationStateUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow

class NotificationSettingViewModel(private val getNotificationStateUseCase: NotificationStateUseCase, private val uiMapper: NotificationSettingsMapper) : ViewModel() {
    private var state : Section? = null
    /**
     * This runs getUiState during construction, which also fills state. It only works because
     * state is declared above; otherwise its null initializer would run afterwards and wipe the
     * value.
     */
    val uiState = mutableStateOf(getUiState())

    private val _result = MutableSharedFlow<NotificationStateEvent>()
    val result: SharedFlow<NotificationStateEvent> = _result

    private fun getUiState() : SettingAction {
        state = getNotificationStateUseCase.execute()
        return uiMapper.toUIState(requireNotNull(state))
    }

    fun updateState() {
        val state = this.state ?: return
        val newState = getNotificationStateUseCase.execute()
        if(state != newState) {
            // The when has no else, so it must cover every Section subtype, and adding a new one
            // breaks compilation here.
            val notificationState = when(newState) {
                Disabled -> State_Disabled
                Enabled -> State_Enabled
                is Info -> State_Info
                is Settings2 -> State_Settings
            }

            viewModelScope.launch {
                // With no collector attached, emit on this unbuffered shared flow returns at once
                // and the event is lost.
                _result.emit(NotificationStateEvent.Update(notificationState))
            }
        }
        if(state is Settings2 && newState is Settings2) {
            uiState.value = uiMapper.toUIState(state)
        } else if(state is Settings2 && newState is Info) {
            uiState.value = uiMapper.toUIState(state)
        } else if(state != newState) {
            uiState.value = getUiState()
        }
    }

    fun updateStateWithTimer() {
        // Calls updateState about every 300 ms for 1.5 s, so a change that lands shortly after
        // this call is still picked up. Each call starts a new timer.
        object : CountDownTimer(1500L, 300L) {
            override fun onTick(millisUntilFinished: Long) {
                updateState()
            }
            override fun onFinish() { }

        }.start()
    }


}
