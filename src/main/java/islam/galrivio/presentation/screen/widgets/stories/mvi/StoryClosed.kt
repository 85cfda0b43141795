/*
 * StoryEvent carrying the closed StoryUiModel; as a plain class, it is equal only to itself.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi

import app.story.StoryUiModel

class StoryClosed(val story: StoryUiModel) : StoryEvent
