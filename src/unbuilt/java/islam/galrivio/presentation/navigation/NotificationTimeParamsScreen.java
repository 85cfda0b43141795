/*
 * Singleton route that passes the name "notification_time_params_screen" and a null second
 * argument to Route.
 */
package islam.galrivio.presentation.navigation;

public final class NotificationTimeParamsScreen extends Route {
    public static final int $stable = 0;
    public static final NotificationTimeParamsScreen INSTANCE = new NotificationTimeParamsScreen();

    private NotificationTimeParamsScreen() {
        super("notification_time_params_screen", null);
    }
}
