/*
 * Provides the single shared NotificationState whose toString reads Disabled, reached through
 * INSTANCE, with equality decided by type alone.
 */
package app.notification;

public final class DisabledState implements NotificationState {
    public static final DisabledState INSTANCE = new DisabledState();

    private DisabledState() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisabledState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps agreement with equals, which treats any two DisabledState objects
        // as equal.
        return -1188309380;
    }

    @Override
    public String toString() {
        return "Disabled";
    }
}
