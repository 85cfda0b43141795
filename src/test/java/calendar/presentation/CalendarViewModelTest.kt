/*
 * Checks CalendarViewModel's range of dates and how month actions and a day click move its
 * selected month.
 */
package calendar.presentation

import android.os.Looper
import app.calendar.hijri.HijriMonthRanges
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Hijri calendar's months, moved by the screen's actions. */
@RunWith(RobolectricTestRunner::class)
class CalendarViewModelTest {

    private fun CalendarViewModel.success() = uiState.value as CalendarStateSuccess

    /**
     * Runs the action through CalendarActionHandler, then idles the main looper so state posted by
     * the view model is in uiState before the next read.
     */
    private fun CalendarViewModel.act(action: CalendarAction) = runBlocking {
        CalendarActionHandler(action, this@act)()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tenYearsEitherSideOfTodayAndTheHijriMonthsOfTheChosenOne() {
        val today = LocalDate.now()
        val viewModel = CalendarViewModel()
        val dates = viewModel.success().dates
        // 241 dates run from 120 months back to 120 months ahead, with today at index 120.
        assertEquals(241, dates.size)
        assertEquals(today.minusMonths(120), dates.first())
        assertEquals(today, dates[120])
        assertEquals(HijriMonthRanges.monthsOf(today).first, viewModel.success().month.hijrahDateStart)

        viewModel.act(CalendarAction.NextMonth)
        viewModel.act(CalendarAction.NextMonth)
        viewModel.act(CalendarAction.PreviousMonth)
        // Next, next, then previous leaves the month one after today's.
        assertEquals(today.plusMonths(1), viewModel.success().month.gregorianDate)

        // DayClick takes an index into dates; 0 is the earliest, 120 months back.
        viewModel.act(CalendarAction.DayClick(0))
        val month = viewModel.success().month
        assertEquals(today.minusMonths(120), month.gregorianDate)
        assertEquals(HijriMonthRanges.monthsOf(today.minusMonths(120)), month.hijrahDateStart to month.hijrahDateEnd)
        // Choosing a date moves the month but leaves the date list unchanged.
        assertEquals(dates, viewModel.success().dates)
    }
}
