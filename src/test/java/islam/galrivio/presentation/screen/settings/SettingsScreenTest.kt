/*
 * Launches MainActivity with onboarding marked finished and taps "Settings" to reach the settings
 * screen. One test checks the row labels. The other seeds a recurring donation through
 * RecurrentStorage, which is built on the test's AppPreferences, then stops it from the donation
 * sheet. Because the cancellation finishes out of step with the UI, the test polls the storage
 * before looking for the confirmation text.
 */
package islam.galrivio.presentation.screen.settings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import islam.galrivio.data.models.RecurrentDataModel
import islam.galrivio.data.models.RecurrentInfoDataModel
import islam.galrivio.data.models.RecurrentStorage
import islam.galrivio.presentation.mainactivity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences
import settings.PreferenceKeys
import testing.waitFor

/** The settings screen, and the cancel-recurring sheet that its donation row leads to. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val preferences = AppPreferences(RuntimeEnvironment.getApplication())
    private val recurrents = RecurrentStorage(preferences)

    private fun openSettings(block: () -> Unit) {
        // Marks onboarding finished before launch, so the activity opens where the Settings tab
        // can be tapped.
        runBlocking { preferences.dataStore.edit { it[PreferenceKeys.IS_ONBOARDING_FINISH] = true } }
        ActivityScenario.launch(MainActivity::class.java).use {
            composeRule.onNodeWithText("Settings").performClick()
            block()
        }
    }

    @Test
    fun theSettingsScreenDrawsItsRows() = openSettings {
        // "English" is matched as well as "Language", so both the row and its shown value must be
        // drawn.
        listOf("Notifications", "Prayer times", "Location", "Language", "English", "Share the app", "Ask a question")
            .forEach { composeRule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun stoppingTheMonthlyDonationCancelsItInTheSheet() {
        runBlocking {
            // Seeds a confirmed donation with a monthly period and recurrence enabled, so the
            // sheet has a donation to stop.
            recurrents.set(
                RecurrentDataModel(
                    amount = 500, cards = emptyList(), customerKey = "0123456789abcdef", currency = "RUB", date = 100L,
                    errorCode = 0L, isRecurrent = true, merchantId = "m", orderId = "order-1", paymentId = 7L,
                    paymentMethod = "card", recurrent = RecurrentInfoDataModel(day = 5L, isEnabled = true, period = "month"),
                    status = "CONFIRMED", terminalKey = "terminal"
                )
            )
        }
        openSettings {
            composeRule.onNodeWithText("Help the project").performClick()
            // The donation shows once the screen's model flow has read it from storage, below the first item.
            val list = composeRule.onNode(hasScrollToIndexAction())
            // Scrolling to the second item brings the lower part of the list into composition
            // before the wait for the button.
            list.performScrollToIndex(1)
            // firstOrNull yields null while no "Stop donating" node exists, so the wait lasts
            // until the model has loaded the donation.
            waitFor { composeRule.onAllNodes(hasText("Stop donating")).fetchSemanticsNodes().firstOrNull() }
            list.performScrollToNode(hasText("Stop donating"))
            composeRule.onNodeWithText("Stop donating").performClick()
            composeRule.onNodeWithText("Yes").performClick()
            composeRule.waitForIdle()
            // takeUnless gives null while hasRecurrent() is still true, so this waits until the
            // storage no longer holds a recurring donation.
            waitFor { true.takeUnless { recurrents.hasRecurrent() } }
            composeRule.onNodeWithText("Monthly donation stopped").assertExists()
        }
    }
}
