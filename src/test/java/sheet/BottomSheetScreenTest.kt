/*
 * Composes BottomSheetScreen with a fresh CalendarViewModel and checks the month header in both
 * the Gregorian and Hijri calendars, before and after a tap on the next arrow. The expected labels
 * come from the same formatting helpers the screen is checked against. The view model's
 * selectedDate confirms that the month moved.
 */
package sheet

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import app.calendar.hijri.HijriLabels
import app.calendar.hijri.HijriMonthRanges
import calendar.presentation.CalendarViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On screen: the calendar sheet names the month in both calendars and its arrow turns the month. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetScreenTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * LLLL is the standalone month name, which some locales write in lower case, so the first
     * letter is title-cased to match the header.
     */
    private fun gregorian(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault()))
        .replaceFirstChar { it.titlecase() }

    /**
     * monthsOf returns a pair, and its first and second go to formatRangeLabel, which gives the
     * Hijri label for the date's month.
     */
    private fun hijri(date: LocalDate) = HijriMonthRanges.monthsOf(date).let { HijriLabels.formatRangeLabel(it.first, it.second) }

    @Test
    fun theNextArrowShowsTheNextMonthInBothCalendars() {
        val viewModel = CalendarViewModel()
        compose.setContent { BottomSheetScreen(rememberNavController(), viewModel) }
        val today = LocalDate.now()
        compose.onNodeWithText(gregorian(today)).assertExists()
        compose.onNodeWithText(hijri(today)).assertExists()

        // The clickable node at index 1 is taken to be the next arrow; adding or reordering
        // clickable nodes before it changes which one gets tapped.
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.waitForIdle()
        val next = today.plusMonths(1)
        // Only the month is compared, by moving both dates to day 1. plusMonths clamps the day, so
        // 31 January becomes 28 or 29 February, and comparing whole dates could fail.
        assertEquals(next.withDayOfMonth(1), viewModel.selectedDate.value.withDayOfMonth(1))
        compose.onNodeWithText(gregorian(next)).assertExists()
        compose.onNodeWithText(hijri(next)).assertExists()
    }
}
