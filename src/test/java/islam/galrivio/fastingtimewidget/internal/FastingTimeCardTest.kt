/*
 * Renders the fasting time card inside a small NavHost and drives its FastingTimeViewModel through
 * the states the card draws. The first state comes from a freshly initialized prayer-time facade
 * and must be an UnauthorizedException, for which the card shows neither title nor fallback text.
 * The test then writes failures into the state directly to get the title and the
 * location-permission content. Finally it follows the manual search button to its route.
 */
package islam.galrivio.fastingtimewidget.internal

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import authorization.UnauthorizedException
import feature.FastingTimeScheduleApi
import feature.LocationMapApi
import feature.LocationResult
import feature.ManualLocationSelectionApi
import islam.galrivio.fastingtimewidget.internal.mvi.FastingTimeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.internal.LocationFacadeImpl
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.IAPrayerTimeException
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl

/**
 * Minimal HomeSection that only supplies a route. It is open so the anonymous objects below can
 * combine it with each feature API interface. registerGraph does nothing, since the test's NavHost
 * declares its own destinations.
 */
private open class Route(override val route: String) : feature.HomeSection {
    override fun registerGraph(navGraphBuilder: NavGraphBuilder, navController: NavHostController, bottomPadding: Int, paddingValues: PaddingValues) = Unit
}

@RunWith(RobolectricTestRunner::class)
class FastingTimeCardTest {

    @get:Rule
    val composeRule = createAndroidComposeRule<ComponentActivity>()

    /** The card draws the licence's refusal as nothing; with location off it offers the manual search, which opens. */
    @Test
    fun cardShowsTheRefusalThenThePermissionContent() {
        // Resets the facade singletons by reflection so the view model gets new instances rather
        // than ones left by an earlier test in the same process.
        LocationFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LocationFacadeImpl::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        PrayerTimeFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val viewModel = FastingTimeViewModel(
            PrayerTimeFacade.initialize(RuntimeEnvironment.getApplication(), "key"), LocationFacadeApi.getInstance(),
            object : Route("location_map"), LocationMapApi {},
            object : Route("manual_location"), ManualLocationSelectionApi {
                // An empty flow, so no manual location result ever arrives during the test.
                override val result: Flow<LocationResult> = emptyFlow()
            },
            object : Route("fasting_schedule"), FastingTimeScheduleApi {},
        )
        composeRule.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "home") {
                composable("home") { DrawWidget(viewModel, navController) }
                // Uses the same route string as the manual location API above, so the card's
                // button navigates to this placeholder text.
                composable("manual_location") { Text("manual search") }
            }
        }
        composeRule.waitUntil(5000) { viewModel.state.value.exceptionOrNull() is UnauthorizedException }
        composeRule.onNodeWithText("Fasting time").assertDoesNotExist()
        composeRule.onNodeWithText("Not Available").assertDoesNotExist()

        // The state can be written directly; each write makes the card recompose for the new
        // failure type.
        viewModel.state.value = Result.failure(IAPrayerTimeException.PlacemarkIsNull())
        composeRule.onNodeWithText("Fasting time").assertExists()

        viewModel.state.value = Result.failure(IAPrayerTimeException.LocationDisabled())
        composeRule.onNodeWithText("Allow access to location to see the fasting time").assertExists()
        composeRule.onNodeWithText("Select manually").performClick()
        // Passes once exactly one placeholder node exists, showing that navigation reached the
        // manual_location destination.
        composeRule.waitUntil(5000) { composeRule.onAllNodes(hasText("manual search")).fetchSemanticsNodes().size == 1 }
    }
}
