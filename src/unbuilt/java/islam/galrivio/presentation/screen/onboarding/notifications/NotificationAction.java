/*
 * Member-less marker type; NavigateToMainEvent is its one shown implementation.
 */
package islam.galrivio.presentation.screen.onboarding.notifications;

public interface NotificationAction {
}
