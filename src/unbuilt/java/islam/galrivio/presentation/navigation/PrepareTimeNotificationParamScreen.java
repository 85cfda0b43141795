/*
 * Singleton route that passes the name "prepare_time_notification_param_screen" and a null second
 * argument to Route; only INSTANCE exists.
 */
package islam.galrivio.presentation.navigation;

public final class PrepareTimeNotificationParamScreen extends Route {
    public static final int $stable = 0;
    public static final PrepareTimeNotificationParamScreen INSTANCE = new PrepareTimeNotificationParamScreen();

    private PrepareTimeNotificationParamScreen() {
        super("prepare_time_notification_param_screen", null);
    }
}
