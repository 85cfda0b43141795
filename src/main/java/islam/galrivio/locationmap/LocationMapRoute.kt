/*
 * Registers the location map screen and a nested graph holding the location type bottom sheet, and
 * wires the sheet's close back to the screen. The screen opens the nested graph by its route,
 * which starts at the sheet. Closing the sheet writes true into the previous back stack entry's
 * saved state and pops, and the screen's NavigationResultEffect then calls viewModel.update().
 */
package islam.galrivio.locationmap

import androidx.compose.foundation.layout.PaddingValues
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import common.NavigationResultEffect
import feature.LocationMapApi
import islam.galrivio.locationmap.presentation.screen.locationmap.LocationMapViewModel
import islam.galrivio.locationmap.presentation.screen.locationmap.LocationMapScreen
import islam.galrivio.locationmap.presentation.screen.locatyiontype.LocationTypeBottomDialog
import navigation.composableScreenWithoutAnimation

class LocationMapRoute : LocationMapApi {
    override val route: String = "LocationScreenRoute"

    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        startDestination: Int,
        paddingValues: PaddingValues
    ) {
        navGraphBuilder.composableScreenWithoutAnimation(route) {
            val viewModel: LocationMapViewModel = hiltViewModel<LocationMapViewModel>()
            val automaticUpdateLocations = viewModel.automaticUpdateLocations.value
            // The location type dialog reports its dismissal through this key
            NavigationResultEffect<Boolean>(navController, "dismissLocationTypeBottomDialogKey") {
                // Only a true result triggers an update; false is ignored.
                if (it)
                    viewModel.update()

            }
            // Manual selection navigates to a route the view model supplies, while the type dialog
            // opens through the nested graph's route rather than the sheet's own.
            LocationMapScreen(
                viewModel,
                automaticUpdateLocations,
                showManualLocationSelection = {
                    navController.navigate(viewModel.getManualLocationSelectionRoute())
                },

                showLocationTypeBottomDialog = {
                    navController.navigate(route = "LocationMapScenarioRoute")
                },
                close = { navController.popBackStack() }
            )
        }
        // This start destination must match the bottomSheet route below, or navigating to
        // LocationMapScenarioRoute would fail to resolve its start.
        navGraphBuilder.navigation(
            startDestination = "LocationTypeBottomDialog",
            route = "LocationMapScenarioRoute"
        ) {
            bottomSheet("LocationTypeBottomDialog") {
                // The result is written before popBackStack, while previousBackStackEntry still
                // points below the sheet; after the pop it would refer to a different entry.
                LocationTypeBottomDialog(
                    onClose = {
                        navController.previousBackStackEntry?.savedStateHandle?.set(
                            "dismissLocationTypeBottomDialogKey",
                            true
                        )
                        navController.popBackStack()
                    }
                )
            }
        }
    }
}
