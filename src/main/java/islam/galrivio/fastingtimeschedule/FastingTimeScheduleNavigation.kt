/*
 * Adds the fasting schedule to a navigation graph as a bottom sheet, keyed by this class's route
 * string.
 */
package islam.galrivio.fastingtimeschedule

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import islam.galrivio.fastingtimeschedule.presentation.RamadanFastingTimeScheduleBottomSheet
import feature.FastingTimeScheduleApi

class FastingTimeScheduleNavigation : FastingTimeScheduleApi {
    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        bottomBarHeight: Int,
        paddingValues: PaddingValues,
    ) {
        // Registers the screen as a bottom sheet under the feature's route.
        navGraphBuilder.bottomSheet(route = route) {
            // The sheet gets the same controller the graph was registered with.
            RamadanFastingTimeScheduleBottomSheet(navController = navController)
        }
    }

    /**
     * This is the key registerGraph registers the sheet under, so navigating to it needs this
     * exact string.
     */
    override val route = "FastingTimeScheduleRoute"
}
