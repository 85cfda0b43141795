/*
 * Registers the calendar on the navigation graph as a bottom-sheet destination under its route,
 * and draws its content with CalendarPageLambda.
 */
package calendar

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.contract.BaseContract
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet

/** The Hijri calendar feature: a bottom sheet at "calendar_route", which the home screen's date opens. */
class CalendarFeatureImpl : BaseContract {
    override val route = "calendar_route"

    /**
     * The opt-in is needed because accompanist's bottomSheet destination builder is experimental.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        bottomPadding: Int,
        paddingValues: PaddingValues
    ) {
        navGraphBuilder.bottomSheet(route) {
            // The lambda is built from 0 and the controller, then invoked with the sheet's column
            // scope and the back stack entry.
            CalendarPageLambda(0, navController)(this, it)
        }
    }
}
