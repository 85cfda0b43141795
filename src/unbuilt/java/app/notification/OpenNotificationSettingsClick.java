/*
 * Provides one shared, stateless NotificationPermissionEvent value, reached through INSTANCE
 * because the constructor is private. Two objects of this class are equal whenever both have this
 * type.
 */
package app.notification;

public final class OpenNotificationSettingsClick implements NotificationPermissionEvent {
    public static final OpenNotificationSettingsClick INSTANCE = new OpenNotificationSettingsClick();

    private OpenNotificationSettingsClick() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenNotificationSettingsClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed number is enough here because every instance compares equal, so they must all
        // hash alike.
        return -146105092;
    }

    @Override
    public String toString() {
        return "OpenNotificationSettingsClick";
    }
}
