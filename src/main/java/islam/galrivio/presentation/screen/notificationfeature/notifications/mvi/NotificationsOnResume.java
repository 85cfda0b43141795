/*
 * Singleton notifications event with no payload; equality depends on the type alone and the hash
 * is fixed.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi;

public final class NotificationsOnResume implements NotificationsEvent {
    public static final int $stable = 0;

    public static final NotificationsOnResume INSTANCE = new NotificationsOnResume();

    private NotificationsOnResume() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else {
            // Null or any other NotificationsEvent returns false.
            return !(other instanceof NotificationsOnResume) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Constant hash, matching equals.
        int result = -1279701924;
        return result;
    }

    @Override
    public String toString() {
        return "OnResume";
    }
}
