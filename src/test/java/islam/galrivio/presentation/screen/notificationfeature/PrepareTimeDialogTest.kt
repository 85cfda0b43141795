/*
 * Renders ShowPrepareTimeDialog on its own, taps two offsets and Disable, and records the emitted
 * events and the number of dismissals.
 */
package islam.galrivio.presentation.screen.notificationfeature

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.PrepareTimeDisabled
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeOffsetSelected
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsEvent
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.ShowPrepareTimeDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reminder offsets offered for a time, named from the strings the code names by number. */
@RunWith(RobolectricTestRunner::class)
class PrepareTimeDialogTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun offersEachOffsetInMinutesOrHoursAndDisabling() {
        val events = mutableListOf<TimeParamsEvent>()
        var dismissed = 0
        // The first lambda receives the events; the trailing lambda counts dismissals.
        composeRule.setContent { ShowPrepareTimeDialog({ events += it }) { dismissed++ } }
        composeRule.onNodeWithText("45 min before").performClick()
        composeRule.onNodeWithText("1 h before").performClick()
        composeRule.onNodeWithText("Disable").performClick()
        composeRule.runOnIdle {
            // The 1 h label maps to 60, so offsets are sent in minutes whatever unit the label
            // shows.
            assertEquals(listOf(45, 60), events.filterIsInstance<TimeOffsetSelected>().map { it.offset })
            assertEquals(PrepareTimeDisabled.INSTANCE, events.last())
            // Each of the three taps, Disable included, both sends its event and dismisses the
            // dialog.
            assertEquals(3, dismissed)
        }
    }
}
