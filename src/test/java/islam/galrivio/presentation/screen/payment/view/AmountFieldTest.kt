/*
 * Checks that AmountField and SuggestionsView share one TextFieldValue state. Tapping a suggestion
 * writes its amount into the state, and text typed into the field passes through the field's
 * formatting. Each expected value is built with toAmount. The steps run in order on the same
 * state, each building on the text the previous one left.
 */
package islam.galrivio.presentation.screen.payment.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.TextFieldValue
import app.amount.toAmount
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmountFieldTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun aSuggestionFillsTheAmountThatTypingGroupsAndCapsBelowTenMillion() {
        val amount = mutableStateOf(TextFieldValue(""))
        composeRule.setContent {
            Column {
                AmountField(amount)
                SuggestionsView(listOf(500.0, 1000.0), amount)
            }
        }

        // The matcher needs both a click action and the substring "500", since the suggestion's
        // label may hold more than the bare number. The 1000.0 suggestion does not match, because
        // "1000" does not contain "500".
        composeRule.onNode(hasClickAction() and hasText("500", substring = true)).performClick()
        composeRule.runOnIdle { assertEquals("500", amount.value.text) }

        // Typing "0" after "500" makes 5000, compared in the grouped form toAmount gives it.
        composeRule.onNode(hasSetTextAction()).performTextInput("0")
        composeRule.runOnIdle { assertEquals(BigDecimal(5000).toAmount(), amount.value.text) }

        // Appending "0000" would make 50000000, which is not below ten million, so the input is
        // refused and the text stays 5000.
        composeRule.onNode(hasSetTextAction()).performTextInput("0000")
        composeRule.runOnIdle { assertEquals(BigDecimal(5000).toAmount(), amount.value.text) }

        // A typed separator starts the fraction; a third fraction digit is refused.
        composeRule.onNode(hasSetTextAction()).performTextInput(",")
        composeRule.onNode(hasSetTextAction()).performTextInput("5")
        composeRule.onNode(hasSetTextAction()).performTextInput("5")
        composeRule.onNode(hasSetTextAction()).performTextInput("5")
        // 5000 plus ",55" gives 5000.55. The third "5" is dropped.
        composeRule.runOnIdle { assertEquals(BigDecimal("5000.55").toAmount(), amount.value.text) }
    }
}
