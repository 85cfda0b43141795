package islam.galrivio.presentation.navigation

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Base of the route objects in this package. The companion names the routes that Kotlin callers
 * read as members of Route.
 */
abstract class Route(val route: String) {

    constructor(route: String, marker: DefaultConstructorMarker?) : this(route)

    companion object {
        val HomeScreen: Route get() = islam.galrivio.presentation.navigation.MainScreen.INSTANCE
        val MainScreen: Route get() = islam.galrivio.presentation.navigation.MainScreen.INSTANCE
        val SettingsScreen: Route get() = islam.galrivio.presentation.navigation.SettingsScreen.INSTANCE
    }
}
