/*
 * Shows a dialog built from DialogState.Show and checks that each button runs its own callback and
 * then the dismiss lambda passed to ShowDialog.
 */
package dialog

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galrivio.uikit.components.dialog.model.DialogState

@RunWith(RobolectricTestRunner::class)
class ShowDialogTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun eachButtonRunsItsActionThenDismisses() {
        val calls = mutableListOf<String>()
        val state = DialogState.Show(
            title = "Stop the subscription?",
            confirmText = "Yes",
            dismissText = "No",
            onDismiss = { calls += "no" },
            onConfirm = { calls += "yes" }
        )
        composeRule.setContent { ShowDialog(state) { calls += "dismissed" } }
        composeRule.onNodeWithText("Stop the subscription?").assertExists()
        composeRule.onNodeWithText("Yes").performClick()
        // The state never changes here, so the dialog is still shown after Yes and No can be
        // clicked next.
        composeRule.onNodeWithText("No").performClick()
        // The order shows that the button's action runs before dismissal in both cases.
        composeRule.runOnIdle { assertEquals(listOf("yes", "dismissed", "no", "dismissed"), calls) }
    }
}
