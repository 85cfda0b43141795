/*
 * Drives the notifications screen by holding a Compose state that is initial, disabled, or an
 * Enabled snapshot of per-time notification params, plus a shared flow of one-shot effects such as
 * navigation. Every UI event enters through handleAction, which dispatches to a handler, and most
 * handlers launch in viewModelScope. updateScreenState rebuilds the whole state from the system
 * notification switch and the facade, while returning from the time-params screen patches the
 * Enabled params. Results from the notification setting feature only refresh the warning while
 * Enabled, and params are written back to the facade on back press.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi

import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.NotificationResult
import app.notify.NotificationUiMapper
import app.notify.UiModelMapper
import islam.galrivio.presentation.App
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import payment.NotificationsUtil
import payment.openedStoryKey
import preferences.AppPreferences
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.usecase.GetRemoteNotificationSoundsUsecase
import islam.galrivio.presentation.screen.notificationfeature.timeparams.model.TimeParamsArguments
import islam.galrivio.presentation.screen.notificationfeature.timeparams.model.TimeParamsResult

class NotificationsViewModel(
    private val appPreferences: AppPreferences,
    private val prayerTimeFacade: PrayerTimeFacade,
    private val getRemoteNotificationSoundsUseCase: GetRemoteNotificationSoundsUsecase,
    private val notificationsUtil: NotificationsUtil
) : ViewModel() {

    private val _state = mutableStateOf<NotificationsState>(NotificationsInitial.INSTANCE)
    val state: State<NotificationsState> = _state

    /**
     * With no replay, an effect emitted while nothing is collecting is dropped rather than queued.
     */
    private val _news = MutableSharedFlow<NotificationsEffect>()
    val news: Flow<NotificationsEffect> = _news

    init {
        // The state is built synchronously before the subscription below starts, so early Update
        // results already find an Enabled state when notifications are on.
        handleAction(NotificationsStarted.INSTANCE)
        getRemoteNotificationSoundsUseCase.execute()

        App.featureProvider.notificationSettingFeature.results
            .onEach {
                // Other result types, and updates arriving while not Enabled, are ignored; a later
                // updateScreenState reads the feature's currentState anyway.
                if (it is NotificationResult.Update && _state.value is Enabled) {
                    val current = _state.value as Enabled
                    _state.value = current.copy(
                        warningInfo = NotificationUiMapper.toUi(it.state)
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun handleAction(action: NotificationsEvent) {
        when (action) {
            is PressedOnTime -> handlePressedOnTime(action.timeName)
            NotificationsStarted.INSTANCE -> handleStarted()
            is ReturnToScreen -> handleReturnToScreen(action.result)
            NotificationsPressedOnSetting.INSTANCE -> handlePressedOnSetting()
            NotificationsPressedOnInfo.INSTANCE -> handlePressedOnInfo()
            NotificationsOnResume.INSTANCE -> handleOnResume()
            NotificationsOnBackButtonPressed.INSTANCE -> handleOnBackButtonPressed()
        }
    }

    private fun handleOnBackButtonPressed() = viewModelScope.launch {
        val value = state.value
        if (value is Enabled) {
            // Persists edits made through ReturnToScreen; when not Enabled nothing is written, but
            // the back effect is still emitted.
            prayerTimeFacade.notificationParams = value.params
        }

        _news.emit(NotificationsOnBack.INSTANCE)
    }

    private fun handleOnResume() = viewModelScope.launch {
        val isEnabled = notificationsUtil.isNotificationEnabled()
        // Rebuilds only when the system switch disagrees with the current state, e.g. Enabled
        // while notifications were turned off in settings becomes Disabled.
        if (isEnabled != (_state.value is Enabled)) {
            updateScreenState()
        }
    }

    private fun handlePressedOnInfo() = viewModelScope.launch {
        _news.emit(NotificationsNavigateToSettingsDialog.INSTANCE)

        // Reads the current stored value once; null means the info has never been opened.
        val shown = appPreferences.dataStore.data
            .map { it[openedStoryKey("story_id_notification_info")] }
            .first()

        // Remember when the notification info was opened for the first time
        if (shown == null) {
            // Stored as epoch seconds, so the key is written only on the first press and later
            // presses leave it unchanged.
            val currentTime = LocalDateTime.now()
                .atZone(ZoneId.systemDefault())
                .toEpochSecond()

            appPreferences.dataStore.edit { storage ->
                storage[openedStoryKey("story_id_notification_info")] = currentTime
            }
        }
    }

    private fun handlePressedOnSetting() = viewModelScope.launch {
        _news.emit(NotificationsNavigateToSettingsDialog.INSTANCE)
    }

    private fun handleReturnToScreen(result: TimeParamsResult) {
        // Results are ignored unless the screen is Enabled.
        val currentState = state.value as? Enabled ?: return
        val times = currentState.params
        // The map is the mutable copy made in updateScreenState and is changed in place, then
        // timesUi is recomputed from it so the list matches the new param.
        times[result.timeName] = result.param
        _state.value = currentState.copy(
            params = times,
            timesUi = UiModelMapper.toUiModel(currentState.times, times)
        )
    }

    private fun handleStarted() {
        updateScreenState()
    }

    private fun handlePressedOnTime(timeName: TimeNames) = viewModelScope.launch {
        // getValue throws if timeName has no entry in params.
        val currentState = _state.value as? Enabled ?: return@launch
        val time = currentState.params.getValue(timeName)
        // Both the main sound URI and the preparation sound URI are percent-encoded for the
        // navigation arguments, so a "/" becomes "%2F"; the params kept in state stay unencoded.
        val arguments = TimeParamsArguments(
            timeName,
            time.copy(
                sound = time.sound.copy(uri = Uri.encode(time.sound.uri)),
                prepareNotificationParam = time.prepareNotificationParam.copy(
                    sound = time.prepareNotificationParam.sound.copy(
                        uri = Uri.encode(time.prepareNotificationParam.sound.uri)
                    )
                )
            )
        )
        _news.emit(NavigateToTimeParams(arguments))
    }

    private fun updateScreenState() {
        if (notificationsUtil.isNotificationEnabled()) {
            // runBlocking blocks the calling thread until the facade returns the params and the
            // first emission of showTimes.
            val params = runBlocking { prayerTimeFacade.notificationParams.toMutableMap() }
            val times = runBlocking { prayerTimeFacade.showTimes.first() }
            _state.value = Enabled(
                params = params,
                times = times,
                timesUi = UiModelMapper.toUiModel(times, params),
                warningInfo = NotificationUiMapper.toUi(
                    App.featureProvider.notificationSettingFeature.currentState
                )
            )
        } else {
            // Any previous params are dropped, so returning results are ignored until
            // notifications are enabled again.
            _state.value = NotificationsDisabled.INSTANCE
        }
    }
}
