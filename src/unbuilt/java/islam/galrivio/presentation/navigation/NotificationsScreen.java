/*
 * Singleton route that passes the name "notifications_screen" and null to Route.
 */
package islam.galrivio.presentation.navigation;

public final class NotificationsScreen extends Route {
    public static final int $stable = 0;
    public static final NotificationsScreen INSTANCE = new NotificationsScreen();

    private NotificationsScreen() {
        super("notifications_screen", null);
    }
}
