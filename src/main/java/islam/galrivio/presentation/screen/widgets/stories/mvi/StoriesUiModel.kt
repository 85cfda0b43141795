/*
 * Holds the display-side StoryUiModel list, the counterpart of StoriesDomainModel's StoryDomain
 * list.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi

import app.story.StoryUiModel

data class StoriesUiModel(
    val stories: List<StoryUiModel>,
)
