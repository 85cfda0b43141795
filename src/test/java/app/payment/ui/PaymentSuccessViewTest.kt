/*
 * Renders PaymentSuccessView on its own and checks that both its title and subtitle strings
 * appear.
 */
package app.payment.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import islam.islamapp.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentSuccessViewTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theFinishedPaymentThanksTheDonor() {
        val context = RuntimeEnvironment.getApplication()
        composeRule.setContent { PaymentSuccessView() }

        // Strings come through the application context, so the assertion follows whatever locale
        // Robolectric runs with.
        composeRule.onNodeWithText(context.getString(R.string.payment_success_title)).assertExists()
        composeRule.onNodeWithText(context.getString(R.string.payment_success_subtitle)).assertExists()
    }
}
