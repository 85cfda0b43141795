/*
 * Singleton notifications event with no payload; equality depends on the type alone and the hash
 * is fixed.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi;

public final class NotificationsStarted implements NotificationsEvent {
    public static final int $stable = 0;

    public static final NotificationsStarted INSTANCE = new NotificationsStarted();

    private NotificationsStarted() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Null and NotificationsOnResume both return false.
            return !(other instanceof NotificationsStarted) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        int result = -1154407151;
        return result;
    }

    @Override
    public String toString() {
        // Same text as MainStarted.toString, so only the type tells them apart.
        return "Started";
    }
}
