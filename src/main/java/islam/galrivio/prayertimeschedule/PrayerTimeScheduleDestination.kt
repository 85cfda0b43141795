/*
 * Registers the monthly prayer-times schedule screen in the navigation graph under a fixed route.
 */
package islam.galrivio.prayertimeschedule

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import feature.PrayerTimeScheduleApi
import islam.galrivio.prayertimeschedule.presentation.PrayerTimeScheduleScreen
import navigation.composableScreenWithAnimation

/** The month's prayer-times schedule, as a screen of its own. */
class PrayerTimeScheduleDestination : PrayerTimeScheduleApi {
    /**
     * The same string is both registered below and used by callers to reach the screen.
     */
    override val route: String = "PrayerTimeScheduleRoute"

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        bottomPadding: Int,
        paddingValues: PaddingValues
    ) {
        // The animated screen helper is given the bottom padding; paddingValues is not passed on.
        navGraphBuilder.composableScreenWithAnimation(route, bottomPadding) {
            PrayerTimeScheduleScreen(navController)
        }
    }
}
