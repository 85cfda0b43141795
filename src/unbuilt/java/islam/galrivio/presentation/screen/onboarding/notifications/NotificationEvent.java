/*
 * Member-less marker implemented by OnResumeEvent and SkipButtonPressedEvent.
 */
package islam.galrivio.presentation.screen.onboarding.notifications;

public interface NotificationEvent {
}
