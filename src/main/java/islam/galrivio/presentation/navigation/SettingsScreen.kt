/*
 * Route.SettingsScreen in the companion returns this same singleton object.
 */
package islam.galrivio.presentation.navigation

data object SettingsScreen : Route("settings_screen")
