/*
 * Stateless singleton NotificationAction whose instances all compare equal and print as
 * NavigateToMain.
 */
package islam.galrivio.presentation.screen.onboarding.notifications;

public final class NavigateToMainEvent implements NotificationAction {
    public static final int $stable = 0;
    public static final NavigateToMainEvent INSTANCE = new NavigateToMainEvent();

    /**
     * Private, so outside code obtains the value only through INSTANCE.
     */
    private NavigateToMainEvent() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToMainEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash agrees with equals, which treats any two instances of this class as equal.
        return 762522787;
    }

    @Override
    public String toString() {
        return "NavigateToMain";
    }
}
