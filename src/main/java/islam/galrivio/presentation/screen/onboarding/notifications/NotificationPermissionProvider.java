/*
 * provide() always answers true, with no condition or state consulted.
 */
package islam.galrivio.presentation.screen.onboarding.notifications;

public final class NotificationPermissionProvider {
    private NotificationPermissionProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
