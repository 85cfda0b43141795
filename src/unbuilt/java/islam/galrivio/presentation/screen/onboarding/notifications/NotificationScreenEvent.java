/*
 * Member-less marker; NotificationAccessPermissionEvent implements it and dispatchEvent receives
 * it.
 */
package islam.galrivio.presentation.screen.onboarding.notifications;

public interface NotificationScreenEvent {
}
