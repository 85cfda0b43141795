/*
 * No-argument callback that calls one of two NotificationsScreenKt dispatch functions on the
 * stored source, chosen by kind.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications;

import N9.g_2;

public final class NotificationsSupplier implements tb.a_2 {
    public final int kind;
    public final g_2 source;

    public NotificationsSupplier(g_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NotificationsScreenKt.dispatchEnableNotifications(this.source);
            // Every kind except 0, negatives included, calls dispatchOpenSettings instead of
            // dispatchEnableNotifications.
            default:
                return NotificationsScreenKt.dispatchOpenSettings(this.source);
        }
    }
}
