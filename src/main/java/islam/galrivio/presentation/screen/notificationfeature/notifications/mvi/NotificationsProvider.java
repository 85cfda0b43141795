/*
 * Stateless utility for the notifications screen whose static provide() always returns true and
 * cannot be instantiated.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi;

public final class NotificationsProvider {
    private NotificationsProvider() {}

    public static boolean provide() {
        return true;
    }
}
