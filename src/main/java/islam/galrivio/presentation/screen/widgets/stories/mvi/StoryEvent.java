/*
 * Empty marker interface implemented by the StoryOnStart and StoryStarted singletons.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi;

public interface StoryEvent {
}
