/*
 * Hosts PrayerTimesScreen in a test NavHost whose other destinations are plain Text labels, so
 * each navigation shows up as a visible label. The destinations use the imported route constants,
 * so the test follows the routes the screen navigates to. Back is sent as a view-model event
 * rather than through the nav controller, so the last step shows that PressedOnBackButton pops the
 * screen off to "home".
 */
package islam.galrivio.presentation.screen.prayertimes

import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import islam.galrivio.presentation.navigation.AddingTimesBottomScreen as AddingTimesDestination
import islam.galrivio.presentation.navigation.MadhhabSelectionScreen as NotificationMadhhabSelectionDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrayerTimesScreenTest {

    @get:Rule
    val composeRule = createComposeRule()

    /** The options card lists adding times and the madhhab; each opens its screen, back leaves. */
    @Test
    fun optionsOpenAddingTimesAndMadhhabSelection() {
        // One view model is kept across every visit to the screen; the final getItems check relies
        // on that.
        val viewModel = PrayerTimesViewModel()
        // Set inside setContent, so it can be used only after composition has run. That is why the
        // navigate call sits in runOnIdle.
        lateinit var navController: NavHostController
        composeRule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "home") {
                composable("home") { Text("home") }
                composable("prayer_times_screen") { PrayerTimesScreen(navController, viewModel) }
                composable(AddingTimesDestination.route) { Text("adding times") }
                composable(NotificationMadhhabSelectionDestination.route) { Text("madhhab") }
            }
        }
        // The start is "home" and the screen is pushed on top of it, so the back event has an
        // entry to return to.
        composeRule.runOnIdle { navController.navigate("prayer_times_screen") }
        composeRule.onNodeWithText("Prayer times").assertExists()
        composeRule.onNodeWithText("Add times").performClick()
        composeRule.onNodeWithText("adding times").assertExists()
        composeRule.runOnIdle { navController.popBackStack() }
        // The madhhab option is found by the text "Shafii" it shows.
        composeRule.onNodeWithText("Shafii").performClick()
        composeRule.onNodeWithText("madhhab").assertExists()
        composeRule.runOnIdle { navController.popBackStack() }
        // After the pop, the prayer times screen is on top again, so the placeholder label must be
        // gone.
        composeRule.onNodeWithText("madhhab").assertDoesNotExist()
        viewModel.acceptAction(PrayerTimesEvent.PressedOnBackButton)
        composeRule.onNodeWithText("home").assertExists()
        // Start ran once: one card of two options.
        assertEquals(listOf(listOf(PrayerTimeOption.AddingTime, PrayerTimeOption.MadhhabSelection)), viewModel.getItems())
    }
}
