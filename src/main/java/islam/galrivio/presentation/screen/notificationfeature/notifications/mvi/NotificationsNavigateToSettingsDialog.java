/*
 * Singleton notifications effect with no payload; every instance is equal to every other and
 * hashes to one constant.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi;

public final class NotificationsNavigateToSettingsDialog implements NotificationsEffect {
    public static final int $stable = 0;

    /**
     * The private constructor below leaves this as the only instance the class creates, so
     * reference comparison also works.
     */
    public static final NotificationsNavigateToSettingsDialog INSTANCE = new NotificationsNavigateToSettingsDialog();

    private NotificationsNavigateToSettingsDialog() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Null and the other effect, NotificationsOnBack, both return false.
            return !(other instanceof NotificationsNavigateToSettingsDialog) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with the type-only equals.
        int result = 915821895;
        return result;
    }

    @Override
    public String toString() {
        return "NavigateToSettingsDialog";
    }
}
