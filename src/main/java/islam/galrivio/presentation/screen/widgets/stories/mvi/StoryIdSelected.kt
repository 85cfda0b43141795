/*
 * StoryEffect carrying only the selected story's id string, not its full model.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi

class StoryIdSelected(val storyId: String) : StoryEffect
