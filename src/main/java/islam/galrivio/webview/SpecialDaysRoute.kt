/*
 * Registers a navigation destination that shows a web page for a URL carried in the route path,
 * skipping the transition animation. The pattern is the route name plus a "{url}" string argument.
 * On each visit, that argument is read from the entry and passed with the nav controller to
 * WebScreen.
 */
package islam.galrivio.webview

import androidx.navigation.NavHostController as J_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import feature.WebViewApi
import navigation.composableScreenWithoutAnimation
import webview.WebScreen

class SpecialDaysRoute : WebViewApi {
    override val route = "specialDaysRoute"

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: J_2,
        backStackEntry: Int,
        paddingValues: PaddingValues
    ) {
        val path = "$route/{url}"
        val arguments = listOf(
            navArgument("url") { type = NavType.StringType }
        )

        navGraphBuilder.composableScreenWithoutAnimation(path, arguments) { entry ->
            val encodedUrl = entry.arguments?.getString("url").orEmpty()
            WebScreen(navController, encodedUrl)
        }
    }
}
