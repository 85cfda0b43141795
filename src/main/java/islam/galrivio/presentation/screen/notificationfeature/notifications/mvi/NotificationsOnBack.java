/*
 * Singleton notifications effect with no payload, distinct from the
 * NotificationsOnBackButtonPressed event by type.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi;

public final class NotificationsOnBack implements NotificationsEffect {
    public static final int $stable = 0;

    public static final NotificationsOnBack INSTANCE = new NotificationsOnBack();

    private NotificationsOnBack() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Only instances of this class match; null and NotificationsOnBackButtonPressed return
            // false.
            return !(other instanceof NotificationsOnBack) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with the type-only equals.
        int result = -1095988618;
        return result;
    }

    @Override
    public String toString() {
        return "OnBack";
    }
}
