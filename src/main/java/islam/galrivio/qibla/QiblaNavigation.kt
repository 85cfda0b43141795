/*
 * Adds the Qibla screen to a navigation graph as a bottom-sheet destination. Both its route string
 * and an HTTPS deep link lead to it. registerGraph builds the sheet and passes the caller's
 * NavHostController into QiblaScreen.
 */
package islam.galrivio.qibla

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import feature.QiblaApi
import islam.galrivio.qibla.presentation.QiblaScreen

class QiblaNavigation : QiblaApi {
    override val route = "qibla_route"

    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        adsBannerState: Int,
        paddingValues: PaddingValues
    ) {
        // The sheet receives the same controller, so the screen's back action pops this sheet off
        // the back stack.
        navGraphBuilder.bottomSheet(
            route = route,
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = "https://deeplink.example/app/Qibla"
                }
            ),
        ) {
            QiblaScreen(navController = navController)
        }
    }
}
