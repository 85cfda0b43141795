package islam.galrivio.fastingtimeschedule

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.bottomSheet
import islam.galrivio.fastingtimeschedule.presentation.RamadanFastingTimeScheduleBottomSheet
import navigation.FastingTimeScheduleApi

class FastingTimeScheduleNavigation : FastingTimeScheduleApi {
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
        bottomBarHeight: Int,
        paddingValues: PaddingValues,
    ) {
        // Registers the screen as a bottom sheet under the same route that getRoute returns.
        navGraphBuilder.bottomSheet(route = getRoute()) {
            RamadanFastingTimeScheduleBottomSheet(navController = navController)
        }
    }

    /**
     * Navigation to this sheet matches on this exact string, so it must stay unique within the
     * graph.
     */
    private val route = "FastingTimeScheduleRoute"

    override fun getRoute(): String {
        return route
    }
}
