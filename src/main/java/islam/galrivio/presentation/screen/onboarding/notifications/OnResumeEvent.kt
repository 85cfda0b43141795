/*
 * Action sent to the view model each time the onboarding screen resumes.
 */
package islam.galrivio.presentation.screen.onboarding.notifications

data object OnResumeEvent : NotificationEvent
