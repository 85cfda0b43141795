/*
 * Singleton StoryEffect compared by type, with a constant hash and its own printed label.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi;

public final class StoryNotificationPermissionPressed implements StoryEffect {
    public static final int $stable = 0;
    public static final StoryNotificationPermissionPressed INSTANCE = new StoryNotificationPermissionPressed();

    private StoryNotificationPermissionPressed() {
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof StoryNotificationPermissionPressed;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -371550166;
    }

    /**
     * The returned text differs from the class name, so printing the object shows
     * PressedNotificationAccessPermission rather than StoryNotificationPermissionPressed.
     */
    @Override
    public String toString() {
        return "PressedNotificationAccessPermission";
    }
}
