/*
 * Memberless marker for notifications screen states, implemented here by NotificationsInitial and
 * NotificationsDisabled.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi;

public interface NotificationsState {
}
