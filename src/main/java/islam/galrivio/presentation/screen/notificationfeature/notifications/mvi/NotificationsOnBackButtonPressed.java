/*
 * Singleton notifications event with no payload; equality depends on the type alone and hashCode
 * is a constant.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi;

public final class NotificationsOnBackButtonPressed implements NotificationsEvent {
    public static final int $stable = 0;

    public static final NotificationsOnBackButtonPressed INSTANCE = new NotificationsOnBackButtonPressed();

    private NotificationsOnBackButtonPressed() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // The NotificationsOnBack effect is a separate type, so it never equals this event;
            // null also returns false.
            return !(other instanceof NotificationsOnBackButtonPressed) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Fixed hash, consistent with equals treating all instances as one.
        int result = 1056895834;
        return result;
    }

    @Override
    public String toString() {
        // The text differs from NotificationsOnBack's "OnBack", so the two stay distinguishable
        // when printed.
        return "OnBackButtonPressed";
    }
}
