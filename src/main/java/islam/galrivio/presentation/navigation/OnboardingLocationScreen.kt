/*
 * Single-instance Route whose string is the only value it carries.
 */
package islam.galrivio.presentation.navigation

data object OnboardingLocationScreen : Route("onboarding_location_screen")
