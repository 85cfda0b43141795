/*
 * Stateless singleton NotificationScreenEvent whose instances all compare equal and print as
 * NotificationAccessPermission.
 */
package islam.galrivio.presentation.screen.onboarding.notifications;

public final class NotificationAccessPermissionEvent implements NotificationScreenEvent {
    public static final int $stable = 0;
    public static final NotificationAccessPermissionEvent INSTANCE = new NotificationAccessPermissionEvent();

    /**
     * Private, so INSTANCE is the only way outside code gets this event.
     */
    private NotificationAccessPermissionEvent() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationAccessPermissionEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash stays consistent with equals, which compares by type alone.
        return 1620047247;
    }

    @Override
    public String toString() {
        return "NotificationAccessPermission";
    }
}
