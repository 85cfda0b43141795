/*
 * Singleton StoryEvent printed as Started, with type-based equality and a constant hash.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi;

public final class StoryStarted implements StoryEvent {
    public static final int $stable = 0;
    public static final StoryStarted INSTANCE = new StoryStarted();

    private StoryStarted() {
    }

    /**
     * Checks identity first, then falls back to instanceof, which also returns false for null.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof StoryStarted;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1329405845;
    }

    @Override
    public String toString() {
        return "Started";
    }
}
