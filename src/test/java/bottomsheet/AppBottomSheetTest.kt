/*
 * Shows AppBottomSheet fully expanded with a header and some content, and checks that the content
 * is composed and that tapping the header text runs its ClickAction once.
 */
package bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.search.ClickAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sheet.SheetHeader

@RunWith(RobolectricTestRunner::class)
class AppBottomSheetTest {

    @get:Rule
    val composeRule = createComposeRule()

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun headerTapRunsItsAction() {
        var taps = 0
        composeRule.setContent {
            // skipPartiallyExpanded opens the sheet straight to full height, so the header and
            // content are on screen without dragging.
            AppBottomSheet({}, rememberModalBottomSheetState(skipPartiallyExpanded = true), Color.White,
                SheetHeader(ClickAction({ taps++ }), "Tap to share")) { Text("postcards") }
        }
        composeRule.onNodeWithText("postcards").assertExists()
        composeRule.onNodeWithText("Tap to share").performClick()
        // runOnIdle reads the counter only after the click has been processed.
        composeRule.runOnIdle { assertEquals(1, taps) }
    }
}
