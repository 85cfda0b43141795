/*
 * Holds the stories widget's state and turns user actions into preference writes, navigation
 * effects and analytics. Construction loads the story list synchronously into a success state,
 * then subscribes to notification-settings results, which either reload stories or log analytics.
 * Hide and open handlers run on the Default dispatcher and persist a flag in the DataStore. They
 * then switch to Main and rebuild both the domain and UI lists from the current state. Navigation
 * goes out through the news flow, while the Compose state carries the list.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi

import app.notifications2.NotificationStoryAnalytics
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import islam.galrivio.domain.usecase.StoryListUseCase
import islam.galrivio.presentation.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.HomeSection
import app.navgraph.NavGraphRegistrar
import app.notification.AccessNotificationPermissionClick
import app.notification.NotificationResult
import app.notification.OpenNotificationSettingsClick
import payment.openedStoryKey
import payment.storyHiddenKey
import preferences.AppPreferences
import ru.galrivio.location.api.LocationFacadeApi
import app.story.StoryUiModel
import java.time.ZonedDateTime

class StoriesViewModel(
    private val getStoriesUsecase: StoryListUseCase,
    private val appPreferences: AppPreferences,
    private val locationFacadeApi: LocationFacadeApi,
    private val appWidgets: NavGraphRegistrar,
) : ViewModel() {

    /**
     * Starts as StoryInitial, and only handleStarted moves it to StoriesSuccessState; every later
     * handler does nothing until then.
     */
    private val _state = mutableStateOf<StoryState>(StoryInitial.INSTANCE)
    val state: State<StoryState> = _state

    /**
     * Built with no replay and no buffer, so each emit waits for the current collectors, and an
     * effect sent while nobody collects is lost.
     */
    private val _news = MutableSharedFlow<StoryContract>()
    val news: Flow<StoryContract> = _news

    /**
     * Order matters here: handleStarted must set the success state before notification results can
     * call updateStories, which returns early otherwise.
     */
    init {
        acceptAction(StoryStarted.INSTANCE)
        collectNotificationSettingsResult()
    }

    private fun collectNotificationSettingsResult() {
        viewModelScope.launch {
            // Update results reload the list; Info results only forward the clicked action to
            // analytics through acceptEvent.
            App.featureProvider.notificationSettingFeature.results.onEach { result ->
                when (result) {
                    is NotificationResult.Update -> {
                        updateStories()
                    }
                    is NotificationResult.Info -> {
                        val action = result.action
                        when (action) {
                            AccessNotificationPermissionClick -> {
                                acceptEvent(StoryNotificationPermissionPressed.INSTANCE)
                            }
                            OpenNotificationSettingsClick -> {
                                acceptEvent(StoryOpenNotificationSettings.INSTANCE)
                            }
                        }
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun handleOnStart() {
        viewModelScope.launch {
            updateStories()
        }
    }

    private fun handlePressedOnHideStory(story: StoryUiModel) = viewModelScope.launch(
        context = Dispatchers.Default,
    ) {
        if (_state.value !is StoriesSuccessState) return@launch
        // The hidden flag is written under a per-story key before the in-memory list changes.
        appPreferences.dataStore.edit { preferences ->
            preferences[storyHiddenKey(storyId = story.id)] = true
        }
        withContext(Dispatchers.Main) {
            // State is read again after the suspending edit because it may have been replaced
            // meanwhile; if it is no longer a success state, nothing is changed.
            val currentState = (_state.value as? StoriesSuccessState) ?: return@withContext
            // Example: with stories a, b, c and b hidden, the result is a, c, and the UI list is
            // rebuilt from that result so both models stay aligned.
            val newStories = currentState.domainModel.stories.filter { it.id != story.id }
            _state.value = currentState.copy(
                domainModel = currentState.domainModel.copy(stories = newStories),
                uiModel = currentState.uiModel.copy(
                    stories = HomeSection.toUI(newStories)
                )
            )
        }
    }

    private fun handlePressedOnStory(story: StoryUiModel) = viewModelScope.launch(
        context = Dispatchers.Default,
    ) {
        if (_state.value !is StoriesSuccessState) return@launch
        // Only these ids produce a navigation effect; any other id skips straight to marking the
        // story as opened.
        when (story.id) {
            "story_id_widgets" -> _news.emit(PopToRoute(appWidgets.route))
            "story_id_notification_disabled",
            "story_id_notification_settings",
            "story_id_notification_info",
            -> _news.emit(
                NavigateToRoute(
                    App.featureProvider.notificationSettingFeature.routeDisabledAndSettingsDialog
                )
            )
        }

        // Stories already marked opened are not rewritten, so the first stored open time is kept.
        if (story.wasOpened) return@launch
        // Stores the open moment as epoch seconds under a per-story key.
        appPreferences.dataStore.edit { preferences ->
            preferences[openedStoryKey(story.id)] = ZonedDateTime.now().toEpochSecond()
        }
        withContext(Dispatchers.Main) {
            val currentState = (_state.value as? StoriesSuccessState) ?: return@withContext
            // Only the story with the matching id is copied with wasOpened set to true; order and
            // all other items stay as they were.
            val newStories = currentState.domainModel.stories.map {
                if (it.id == story.id) it.copy(wasOpened = true)
                else it
            }
            _state.value = currentState.copy(
                domainModel = currentState.domainModel.copy(stories = newStories),
                uiModel = currentState.uiModel.copy(stories = HomeSection.toUI(newStories))
            )
        }
    }

    private fun handleStarted() {
        // Runs synchronously on the caller's thread, and null entries from the use case are
        // dropped before mapping.
        val stories = getStoriesUsecase.execute().filterNotNull()
        _state.value = StoriesSuccessState(
            domainModel = StoriesDomainModel(stories = stories),
            uiModel = StoriesUiModel(stories = HomeSection.toUI(stories)),
        )
    }

    @VisibleForTesting
    fun updateStories() {
        // Keeps the other fields of the success state and replaces only the two story lists; it
        // does nothing before the first load.
        val oldState = (_state.value as? StoriesSuccessState) ?: return
        val stories = getStoriesUsecase.execute().filterNotNull()
        _state.value = oldState.copy(
            domainModel = oldState.domainModel.copy(stories = stories),
            uiModel = oldState.uiModel.copy(stories = HomeSection.toUI(stories))
        )
    }

    /**
     * As the branches map them, StoryClosed goes to handlePressedOnStory and StoryOpened goes to
     * handlePressedOnHideStory.
     */
    fun acceptAction(action: StoryEvent) {
        when (action) {
            StoryStarted.INSTANCE -> handleStarted()
            StoryOnStart.INSTANCE -> {
                handleOnStart()
            }
            is StoryClosed -> handlePressedOnStory(action.story)
            is StoryOpened -> handlePressedOnHideStory(action.story)
        }
    }

    fun acceptEvent(event: StoryEffect) {
        when (event) {
            is StoryIdSelected -> NotificationStoryAnalytics.eventPressedOnStory(
                storyId = event.storyId,
                hasPlacemark = locationFacadeApi.placemark != null
            )
            StoryNotificationPermissionPressed.INSTANCE -> NotificationStoryAnalytics.eventPressedNotificationAccessPermission()
            StoryOpenNotificationSettings.INSTANCE -> NotificationStoryAnalytics.eventOpenNotificationSettings()
        }
    }
}
