/*
 * Fixed route strings for the main and settings destinations.
 */
package islam.islamapp.presentation.navigation

internal sealed class Route(val route: String) {

    data object MainScreen : Route("Main Screen")

    data object SettingsScreen : Route("Settings Screen")
}
