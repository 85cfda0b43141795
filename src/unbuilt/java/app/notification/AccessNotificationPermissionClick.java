/*
 * Provides one shared, stateless NotificationPermissionEvent value, reached through INSTANCE
 * because the constructor is private. Two objects of this class are equal whenever both have this
 * type.
 */
package app.notification;

public final class AccessNotificationPermissionClick implements NotificationPermissionEvent {
    public static final AccessNotificationPermissionClick INSTANCE = new AccessNotificationPermissionClick();

    private AccessNotificationPermissionClick() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccessNotificationPermissionClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed number is enough here because every instance compares equal, so they must all
        // hash alike.
        return -523511114;
    }

    @Override
    public String toString() {
        return "AccessNotificationPermissionClick";
    }
}
