/*
 * Data-object Route; equality and hashing are those of the singleton.
 */
package islam.galrivio.presentation.navigation

data object OnboardingWelcomeScreen : Route("onboarding_welcome_screen")
