/*
 * Data-free singleton notifications state; identity, equality and hashing all agree because only
 * INSTANCE is built by this class.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi;

public final class NotificationsInitial implements NotificationsState {
    public static final int $stable = 0;

    public static final NotificationsInitial INSTANCE = new NotificationsInitial();

    private NotificationsInitial() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Null or NotificationsDisabled returns false, so the two states never compare equal.
            return !(other instanceof NotificationsInitial) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        int result = 1542660447;
        return result;
    }

    @Override
    public String toString() {
        // Same text as InitialState.toString in the donation subscription package; compare by
        // type, not by string.
        return "Initial";
    }
}
