/*
 * Singleton StoryState value whose equality is by type and whose toString returns Initial.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi;

public final class StoryInitial implements StoryState {
    public static final int $stable = 0;
    public static final StoryInitial INSTANCE = new StoryInitial();

    private StoryInitial() {
    }

    /**
     * The same instance gives true, any other StoryInitial also counts as equal, and null or
     * another type gives false.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof StoryInitial;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1511025979;
    }

    @Override
    public String toString() {
        return "Initial";
    }
}
