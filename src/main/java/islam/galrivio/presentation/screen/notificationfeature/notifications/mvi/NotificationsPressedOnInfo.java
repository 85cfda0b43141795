/*
 * Singleton notifications event carrying no data; equality is a type check and the hash is a
 * single constant.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi;

public final class NotificationsPressedOnInfo implements NotificationsEvent {
    public static final int $stable = 0;

    public static final NotificationsPressedOnInfo INSTANCE = new NotificationsPressedOnInfo();

    private NotificationsPressedOnInfo() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Null and the other press event, NotificationsPressedOnSetting, both return false.
            return !(other instanceof NotificationsPressedOnInfo) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Fixed hash, consistent with equals.
        int result = 32935551;
        return result;
    }

    @Override
    public String toString() {
        return "PressedOnInfo";
    }
}
