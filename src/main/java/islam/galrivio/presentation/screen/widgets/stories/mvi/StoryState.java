/*
 * Empty marker interface implemented by the StoryInitial singleton.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi;

public interface StoryState {
}
