/*
 * Memberless marker for notifications screen events, implemented by singletons such as
 * NotificationsStarted and NotificationsOnResume.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi;

public interface NotificationsEvent {
}
