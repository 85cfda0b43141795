/*
 * Empty marker interface implemented by the StoryOpenNotificationSettings and
 * StoryNotificationPermissionPressed singletons.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi;

public interface StoryEffect {
}
