/*
 * Renders SchedulePage on its own with two days of times and two visible time names. It checks
 * that the names, the day numbers and the times appear as text, and that the Share button calls
 * the given callback exactly once.
 */
package islam.galrivio.prayertimeschedule.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prayer.schedule.TimeUIModel
import ru.galrivio.prayertimes.api.models.TimeNames

@RunWith(RobolectricTestRunner::class)
class SchedulePageTest {

    @get:Rule
    val composeRule = createComposeRule()

    /** The month table shows the visible times' names beside each day's column; share is offered. */
    @Test
    fun tableOfGivenDays() {
        // Counts calls of the share callback; the single click below must raise it from 0 to 1.
        var shares = 0
        composeRule.setContent {
            SchedulePage(
                times = listOf(
                    TimeUIModel("14", listOf("04:51", "18:04"), false),
                    TimeUIModel("15", listOf("04:50", "18:05"), true),
                ),
                timesIsVisible = listOf(TimeNames.FAJR, TimeNames.MAGHRIB),
                scheduleListState = LazyListState(),
                pressedOnShareButton = { shares++ },
            )
        }
        // Each text is fetched as a single node, so a text that appears on more than one node
        // would fail the lookup.
        for (text in listOf("Fajr", "Maghrib", "14", "15", "18:04", "04:50", "18:05")) {
            composeRule.onNodeWithText(text).assertExists()
        }
        composeRule.onNodeWithText("Share").performClick()
        // runOnIdle reads the counter only after the click's work has settled on the UI thread.
        composeRule.runOnIdle { assertEquals(1, shares) }
    }
}
