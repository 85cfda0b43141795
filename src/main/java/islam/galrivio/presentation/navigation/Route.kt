package islam.galrivio.presentation.navigation

/**
 * Base of the route objects in this package. The companion names the routes that Kotlin callers
 * read as members of Route.
 */
sealed class Route(val route: String) {

    companion object {
        val HomeScreen: Route get() = islam.galrivio.presentation.navigation.MainScreen
        val MainScreen: Route get() = islam.galrivio.presentation.navigation.MainScreen
        val SettingsScreen: Route get() = islam.galrivio.presentation.navigation.SettingsScreen
    }
}
