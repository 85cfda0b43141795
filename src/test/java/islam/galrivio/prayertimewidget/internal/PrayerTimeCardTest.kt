/*
 * Drives the prayer-time card, DrawWidget, inside a two-destination NavHost against a view model
 * whose facades are rebuilt from cleared singletons. The test waits for the view model's own
 * Failed state with UnauthorizedException. It then writes other Failed values straight into
 * viewModel.state and checks what the card draws for each. Last, it checks the Allow button's
 * permission request and that Select manually navigates to manual_location.
 */
package islam.galrivio.prayertimewidget.internal

import android.Manifest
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
import errors.NotAvailableException
import feature.LocationMapApi
import feature.LocationResult
import feature.ManualLocationSelectionApi
import feature.PrayerTimeScheduleApi
import islam.galrivio.prayertimewidget.internal.mvi.Failed
import islam.galrivio.prayertimewidget.internal.mvi.PrayerTimesViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.internal.LocationFacadeImpl
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.IAPrayerTimeException
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl

/**
 * Stub feature sections that only carry a route; registerGraph adds nothing, so no screens stand
 * behind these routes.
 */
private open class Route(override val route: String) : feature.HomeSection {
    override fun registerGraph(navGraphBuilder: NavGraphBuilder, navController: NavHostController, bottomPadding: Int, paddingValues: PaddingValues) = Unit
}

@RunWith(RobolectricTestRunner::class)
class PrayerTimeCardTest {

    @get:Rule
    val composeRule = createAndroidComposeRule<ComponentActivity>()

    /** The card loads, draws the licence's refusal as nothing, and offers location access and the manual search. */
    @Test
    fun cardShowsTheRefusalThenThePermissionContent() {
        // The facades keep singletons in static fields. Clearing instance and component by
        // reflection makes initialize and getInstance below build new ones instead of reusing an
        // earlier test's.
        LocationFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LocationFacadeImpl::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        PrayerTimeFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val viewModel = PrayerTimesViewModel(
            PrayerTimeFacade.initialize(RuntimeEnvironment.getApplication(), "key"), LocationFacadeApi.getInstance(),
            object : Route("location_map"), LocationMapApi {},
            object : Route("prayer_schedule"), PrayerTimeScheduleApi {},
            object : Route("manual_location"), ManualLocationSelectionApi {
                // An empty flow means the manual search never reports a chosen location during
                // this test.
                override val result: Flow<LocationResult> = emptyFlow()
            },
        )
        composeRule.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "home") {
                composable("home") { DrawWidget(viewModel, navController) }
                composable("manual_location") { Text("manual search") }
            }
        }
        // Polls for up to 5000 ms until the view model itself reaches Failed with
        // UnauthorizedException. The two checks after it assert that the card draws neither of the
        // other error texts for that case.
        composeRule.waitUntil(5000) { (viewModel.state.value as? Failed)?.error is UnauthorizedException }
        composeRule.onNodeWithText("\uFFFDLoading…").assertDoesNotExist()
        composeRule.onNodeWithText("Not Available").assertDoesNotExist()

        // From here each Failed value is set by hand, bypassing the facade, so that every error
        // case can be shown in turn.
        viewModel.state.value = Failed(IAPrayerTimeException.PlacemarkIsNull())
        // The location icon stands inline before the text, as the replacement character.
        composeRule.onNodeWithText("\uFFFDLoading…").assertExists()
        viewModel.state.value = Failed(NotAvailableException())
        composeRule.onNodeWithText("Not Available").assertExists()

        viewModel.state.value = Failed(IAPrayerTimeException.LocationDisabled())
        composeRule.onNodeWithText("Allow access to location to see the prayer times").assertExists()
        composeRule.onNodeWithText("Allow").performClick()
        // Robolectric's shadow activity records the last permission request, and its first entry
        // must be fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(composeRule.activity).lastRequestedPermission.requestedPermissions[0])
        composeRule.onNodeWithText("Select manually").performClick()
        composeRule.waitUntil(5000) { composeRule.onAllNodes(hasText("manual search")).fetchSemanticsNodes().size == 1 }
    }
}
