/*
 * Payload-free singleton main screen event, told apart from MainOnStart only by its type.
 */
package islam.galrivio.presentation.screen.main;

public final class MainStarted implements MainEvent {
    public static final int $stable = 0;

    public static final MainStarted INSTANCE = new MainStarted();

    private MainStarted() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Only instances of this class match; null and MainOnStart return false.
            return !(other instanceof MainStarted) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        int result = 799080026;
        return result;
    }

    @Override
    public String toString() {
        // Shares its text with NotificationsStarted, so the string alone cannot distinguish them.
        return "Started";
    }
}
