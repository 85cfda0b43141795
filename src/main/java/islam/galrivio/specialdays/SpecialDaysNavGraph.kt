/*
 * Adds the special-days screen to the app's navigation as a bottom sheet. registerGraph adds one
 * destination under route. That destination is reached either by navigating to the route or
 * through a deep link, and it shows SpecialDaysDialog using the host's NavHostController.
 */
package islam.galrivio.specialdays

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import islam.galrivio.specialdays.presentation.SpecialDaysDialog
import feature.SpecialDaysApi

class SpecialDaysNavGraph : SpecialDaysApi {
    override val route: String = "specialDaysRoute"

    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        index: Int,
        paddingValues: PaddingValues
    ) {
        navGraphBuilder.bottomSheet(route = route, deepLinks = listOf(
            navDeepLink {
                // An incoming link matching this exact URI opens the same sheet as navigating to
                // route does.
                uriPattern = "https://app.example/App/SpecialDays"
            }
        )
        ) {
            SpecialDaysDialog(navController = navController)
        }
    }
}
