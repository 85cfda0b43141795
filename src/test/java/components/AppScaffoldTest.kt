/*
 * Checks AppScaffold's top bar: with a BackAction it shows the title and a button-role node whose
 * click runs the action; with no action there is no such node.
 */
package components

import androidx.compose.material3.Text
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import topbar.TopBarState
import topbaractions.BackAction

@RunWith(RobolectricTestRunner::class)
class AppScaffoldTest {

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * onNode fails on more than one match, so the back control must be the only node with the
     * Button role.
     */
    private val backButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    @Test
    fun backButtonRunsTheNavigationActionAndTitleShows() {
        var backs = 0
        composeRule.setContent {
            AppScaffold(topBar = TopBarState(BackAction { backs++ }, "Qibla")) { Text("compass") }
        }
        composeRule.onNodeWithText("Qibla").assertExists()
        composeRule.onNodeWithText("compass").assertExists()
        composeRule.onNode(backButton).performClick()
        composeRule.runOnIdle { assertEquals(1, backs) }
    }

    @Test
    fun noNavigationActionNoBackButton() {
        // With a null action and a null title the scaffold must draw no button at all.
        composeRule.setContent { AppScaffold(topBar = TopBarState(null, null)) { Text("compass") } }
        composeRule.onNode(backButton).assertDoesNotExist()
    }
}
