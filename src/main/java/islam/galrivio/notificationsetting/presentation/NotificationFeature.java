/*
 * Feature switch whose provide() always reports true; the constructor is private.
 */
package islam.galrivio.notificationsetting.presentation;

public final class NotificationFeature {
    private NotificationFeature() {
    }

    public static boolean provide() {
        return true;
    }
}
