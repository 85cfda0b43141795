/*
 * StoryEvent carrying the opened StoryUiModel; as a plain class, instances compare by reference,
 * not content.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi

import app.story.StoryUiModel

class StoryOpened(val story: StoryUiModel) : StoryEvent
