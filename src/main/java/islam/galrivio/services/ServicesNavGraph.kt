/*
 * Registers the services screen as a navigation destination under a fixed route, shown without
 * transition animation, and passes it the host controller.
 */
package islam.galrivio.services

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import feature.ServicesApi
import islam.galrivio.services.presentation.ServicesScreen
import navigation.composableScreenWithoutAnimation

class ServicesNavGraph : ServicesApi {

    /**
     * registerGraph registers the destination under this string.
     */
    override val route = "servicesRoute"

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        index: Int,
        paddingValues: PaddingValues
    ) {
        navGraphBuilder.composableScreenWithoutAnimation(route) {
            ServicesScreen(navController = navController)
        }
    }
}
