/*
 * Provides the single shared NotificationState whose toString reads Enabled, reached through
 * INSTANCE, with equality decided by type alone.
 */
package app.notification;

public final class EnabledState implements NotificationState {
    public static final EnabledState INSTANCE = new EnabledState();

    private EnabledState() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnabledState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps agreement with equals, which treats any two EnabledState objects
        // as equal.
        return 837185345;
    }

    @Override
    public String toString() {
        return "Enabled";
    }
}
