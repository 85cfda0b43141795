/*
 * Singleton StoryEffect printed as OpenNotificationSettings, with type-based equality and a fixed
 * hash.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi;

public final class StoryOpenNotificationSettings implements StoryEffect {
    public static final int $stable = 0;
    public static final StoryOpenNotificationSettings INSTANCE = new StoryOpenNotificationSettings();

    /**
     * The private constructor means INSTANCE is the only object this code creates, so callers
     * compare against or emit INSTANCE.
     */
    private StoryOpenNotificationSettings() {
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof StoryOpenNotificationSettings;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 2082272334;
    }

    @Override
    public String toString() {
        return "OpenNotificationSettings";
    }
}
