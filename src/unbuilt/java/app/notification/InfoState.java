/*
 * Provides the single shared NotificationState whose toString reads Info, reached through
 * INSTANCE, with equality decided by type alone.
 */
package app.notification;

public final class InfoState implements NotificationState {
    public static final InfoState INSTANCE = new InfoState();

    private InfoState() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InfoState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps agreement with equals, which treats any two InfoState objects as
        // equal.
        return 1684340910;
    }

    @Override
    public String toString() {
        return "Info";
    }
}
