/*
 * Memberless marker for notifications screen effects, implemented by
 * NotificationsNavigateToSettingsDialog and NotificationsOnBack.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi;

public interface NotificationsEffect {
}
