/*
 * Drives GnomonTextField through typing, the IME action and the clear button, and records each
 * callback in one list. The clear button, matched as the node with Role.Button, is absent while
 * the field is empty and gone again after it is used. The final list fixes the callback order:
 * edit, then search, then clear.
 */
package textfield

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GnomonTextFieldTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun editsSearchesAndClears() {
        val calls = mutableListOf<String>()
        composeRule.setContent {
            // The callbacks are positional: text change, search, clear. Each one appends a tag, so
            // the order of calls is recorded.
            GnomonTextField(Modifier, "Search", { calls += "edit:$it" }, { calls += "search:$it" }, { calls += "clear" })
        }
        val clearButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        composeRule.onNode(clearButton).assertDoesNotExist()
        // performTextInput sends the whole string as a single edit, so the list gets exactly one
        // edit:Kazan.
        composeRule.onNode(hasSetTextAction()).performTextInput("Kazan")
        composeRule.onNode(hasSetTextAction()).performImeAction()
        composeRule.onNode(clearButton).performClick()
        composeRule.onNode(clearButton).assertDoesNotExist()
        // runOnIdle waits for recomposition to settle before the list is read.
        composeRule.runOnIdle { assertEquals(listOf("edit:Kazan", "search:Kazan", "clear"), calls) }
    }
}
