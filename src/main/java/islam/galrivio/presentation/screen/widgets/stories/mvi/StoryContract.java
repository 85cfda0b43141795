/*
 * Declares an empty interface with no methods or constants.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi;

public interface StoryContract {
}
