/*
 * Route singleton without extra fields; all references share one instance.
 */
package islam.galrivio.presentation.navigation

data object OnboardingNotificationsScreen : Route("onboarding_notifications_screen")
