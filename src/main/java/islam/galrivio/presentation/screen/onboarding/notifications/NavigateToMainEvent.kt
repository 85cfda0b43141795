/*
 * Navigation outcome that tells the onboarding screen to open the main route.
 */
package islam.galrivio.presentation.screen.onboarding.notifications

data object NavigateToMainEvent : NotificationAction
