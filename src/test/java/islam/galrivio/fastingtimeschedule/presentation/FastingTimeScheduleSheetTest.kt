/*
 * Builds the Ramadan fasting schedule sheet over a prayer-time facade whose requests fail with
 * UnauthorizedException. It checks the header, column titles, month title and absence of day rows.
 * It then steps the month with the two arrow buttons.
 */
package islam.galrivio.fastingtimeschedule.presentation

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import authorization.UnauthorizedException
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.newPrayerTimeFacade
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class FastingTimeScheduleSheetTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()

    /** The sheet shows the month and its columns; without times (licence refused) no days; arrows change the month. */
    @Test
    fun monthWithoutTimesAndItsArrows() {
        val facade = newPrayerTimeFacade(context)
        // Polls until the facade answers with an error, so the view model is built only after the
        // facade has settled on its refusal.
        waitFor { facade.getTimesByInterval(LocalDate.now(), LocalDate.now()).exceptionOrNull() }
        val viewModel = FastingTimeScheduleViewModel(facade)
        assertTrue(runCatching { viewModel.getTimes(YearMonth.now()) }.exceptionOrNull() is UnauthorizedException)
        composeRule.setContent { RamadanFastingTimeScheduleBottomSheet(NavHostController(context), viewModel) }

        // Builds the month title as the sheet shows it: the standalone month name in the default
        // locale with its first letter capitalised, then the four-digit year.
        fun title(month: YearMonth) = month.format(DateTimeFormatter.ofPattern("LLLL yyyy")).replaceFirstChar { it.titlecase() }
        composeRule.onNodeWithText("Fasting times").assertExists()
        composeRule.onNodeWithText("Imsak").assertExists()
        composeRule.onNodeWithText("Maghrib").assertExists()
        composeRule.onNodeWithText(title(YearMonth.now())).assertExists()
        // With no times, today's day number must not appear as a row.
        composeRule.onNodeWithText(LocalDate.now().dayOfMonth.toString()).assertDoesNotExist()

        // Clickable nodes come in order previous arrow, then next arrow. One step forward, then
        // two back, lands on the month before the current one.
        composeRule.onAllNodes(hasClickAction())[1].performClick()
        composeRule.onNodeWithText(title(YearMonth.now().plusMonths(1))).assertExists()
        composeRule.onAllNodes(hasClickAction())[0].performClick()
        composeRule.onAllNodes(hasClickAction())[0].performClick()
        composeRule.onNodeWithText(title(YearMonth.now().minusMonths(1))).assertExists()
    }
}
