/*
 * Data-free singleton notifications state; because it holds no fields, equality is a type check
 * and the hash is fixed.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi;

public final class NotificationsDisabled implements NotificationsState {
    public static final int $stable = 0;

    public static final NotificationsDisabled INSTANCE = new NotificationsDisabled();

    private NotificationsDisabled() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Null and other NotificationsState values such as NotificationsInitial return false.
            return !(other instanceof NotificationsDisabled) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Fixed value agrees with equals, which treats all instances as equal.
        int result = 579711937;
        return result;
    }

    @Override
    public String toString() {
        return "Disabled";
    }
}
