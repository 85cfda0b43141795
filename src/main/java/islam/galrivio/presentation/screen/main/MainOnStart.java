/*
 * Payload-free singleton main screen event; equals checks only the type and hashCode returns a
 * constant.
 */
package islam.galrivio.presentation.screen.main;

public final class MainOnStart implements MainEvent {
    public static final int $stable = 0;

    public static final MainOnStart INSTANCE = new MainOnStart();

    private MainOnStart() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Returns false for null or any other event, including MainStarted.
            return !(other instanceof MainOnStart) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Fixed hash, differing from MainStarted's constant.
        int result = 1359370140;
        return result;
    }

    @Override
    public String toString() {
        return "OnStart";
    }
}
