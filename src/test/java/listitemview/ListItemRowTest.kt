/*
 * Renders two ListItemRow rows, one built from OnlyLabel and one from WithCaption, and checks that
 * both text parts show and that each row's tap runs only its own callback.
 */
package listitemview

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.content.OnlyLabel
import app.content.WithCaption
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListItemRowTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun showsLabelPartsAndRunsEachTap() {
        val taps = mutableListOf<String>()
        composeRule.setContent {
            Column {
                // OnlyLabel shows its second string next to the label, and the test finds it as
                // "10 min".
                ListItemRow(OnlyLabel("Reminder", "10 min"), onClick = { taps += "reminder" })
                ListItemRow(WithCaption("English", "Английский"), onClick = { taps += "language" }, showDivider = true)
            }
        }
        composeRule.onNodeWithText("10 min").assertExists()
        composeRule.onNodeWithText("Английский").assertExists()
        // Clicks are made in order, and the expected list depends on that order.
        composeRule.onNodeWithText("Reminder").performClick()
        composeRule.onNodeWithText("English").performClick()
        // runOnIdle waits until the click callbacks have run before the list is read.
        composeRule.runOnIdle { assertEquals(listOf("reminder", "language"), taps) }
    }
}
