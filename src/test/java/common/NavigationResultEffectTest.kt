/*
 * Checks NavigationResultEffect on the map destination: each time the sheet leaves true under
 * dismissKey on the entry below it and pops, the effect hands the value on once and removes the
 * key.
 */
package common

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationResultEffectTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun eachResultLeftByTheNextScreenIsHandedOnOnceAndItsKeyCleared() {
        val results = mutableListOf<Boolean>()
        lateinit var navController: NavHostController
        composeRule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "map") {
                composable("map") {
                    NavigationResultEffect<Boolean>(navController, "dismissKey") { results += it }
                }
                composable("sheet") {}
            }
        }
        // Two rounds: a result must arrive on each return to map, not only the first.
        repeat(2) {
            composeRule.runOnIdle { navController.navigate("sheet") }
            composeRule.runOnIdle {
                // Writes to the map entry's SavedStateHandle while the sheet is on top, as a
                // closing screen would.
                navController.previousBackStackEntry!!.savedStateHandle["dismissKey"] = true
                navController.popBackStack()
            }
            // Waits for map to recompose so the effect runs before the next round.
            composeRule.waitForIdle()
        }
        composeRule.runOnIdle {
            assertEquals(listOf(true, true), results)
            assertNull(navController.currentBackStackEntry!!.savedStateHandle.get<Boolean>("dismissKey"))
        }
    }
}
