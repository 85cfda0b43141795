/*
 * Renders DrawBanner from mutable state and counts clickable nodes. There is one while canBeHide
 * is false and two once it is true. The open and close callbacks only bump counters, so the final
 * pair shows each fired exactly once.
 */
package islam.galrivio.presentation.screen.widgets.banner

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import app.ui.model.BannerDomain
import islam.galrivio.presentation.screen.widgets.banner.composeview.DrawBanner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawBannerTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun onlyABannerThatMayBeHiddenHasACloseButton() {
        // Held in mutableStateOf so that changing canBeHide recomposes the same content, with no
        // second setContent.
        val banner = mutableStateOf(BannerDomain("b", "http://127.0.0.1:9/b.png", "u", true, false))
        var opened = 0
        var closed = 0
        composeRule.setContent { DrawBanner(banner.value, { opened++ }, { closed++ }) }
        composeRule.onAllNodes(hasClickAction()).assertCountEquals(1)
        composeRule.runOnIdle { banner.value = banner.value.copy(canBeHide = true) }
        composeRule.onAllNodes(hasClickAction()).assertCountEquals(2)
        // Index 1 is clicked before index 0. Whichever of the two is the close button, opened to
        // closed ends at 1 to 1 only if each click reaches a different callback.
        composeRule.onAllNodes(hasClickAction())[1].performClick()
        composeRule.onAllNodes(hasClickAction())[0].performClick()
        composeRule.runOnIdle { assertEquals(1 to 1, opened to closed) }
    }
}
