/*
 * Singleton notifications event carrying no data; equality is a type check and the hash is a
 * single constant.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi;

public final class NotificationsPressedOnSetting implements NotificationsEvent {
    public static final int $stable = 0;

    public static final NotificationsPressedOnSetting INSTANCE = new NotificationsPressedOnSetting();

    private NotificationsPressedOnSetting() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Null and NotificationsPressedOnInfo both return false, so the two press events never
            // match.
            return !(other instanceof NotificationsPressedOnSetting) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Fixed hash, consistent with equals.
        int result = 1971078879;
        return result;
    }

    @Override
    public String toString() {
        return "PressedOnSetting";
    }
}
