/*
 * Singleton StoryEvent whose toString gives OnStart and whose equals accepts any StoryOnStart.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi;

public final class StoryOnStart implements StoryEvent {
    public static final int $stable = 0;
    public static final StoryOnStart INSTANCE = new StoryOnStart();

    private StoryOnStart() {
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof StoryOnStart;
        }
        return true;
    }

    /**
     * A fixed hash keeps hashCode consistent with equals, since every equal object returns the
     * same number.
     */
    @Override
    public int hashCode() {
        return -769115731;
    }

    @Override
    public String toString() {
        return "OnStart";
    }
}
