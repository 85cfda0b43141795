/*
 * One-argument callback bound to a NotificationsViewModel that routes each incoming event to one
 * of two OnBoardingNotificationsScreenKt handlers according to kind.
 */
package islam.galrivio.presentation.screen.onboarding.notifications;

public final class NotificationEventDispatcher implements tb.c_2 {
    public final int kind;
    public final islam.galrivio.presentation.screen.onboarding.notifications.NotificationsViewModel viewModel;

    public NotificationEventDispatcher(islam.galrivio.presentation.screen.onboarding.notifications.NotificationsViewModel notificationsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = notificationsViewModel;
    }

    @Override // tb.c_2
    public final Object invoke(Object event) {
        // Kind 0 casts to NotificationEvent for dispatchAction; any other kind casts to
        // NotificationScreenEvent for dispatchEvent, so an event of the other family throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return OnBoardingNotificationsScreenKt.dispatchAction(this.viewModel, (NotificationEvent) event);
            default:
                return OnBoardingNotificationsScreenKt.dispatchEvent(this.viewModel, (NotificationScreenEvent) event);
        }
    }
}
