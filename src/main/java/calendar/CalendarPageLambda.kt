/*
 * Renders one page for a pager, with the content chosen by an integer kind. Kind 0 shows the
 * bottom sheet screen for the NavHostController given as payload. Any other kind treats the
 * payload as a list of month dates and draws the month at the page index as a grid. The grid is a
 * list of 42 nullable cells: blanks before the first day line up with the locale's first day of
 * week, blanks after the last day fill the list, and the list is cut into six rows of seven.
 */
package calendar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import java.time.LocalDate
import java.time.chrono.HijrahChronology
import java.time.temporal.WeekFields
import java.util.Locale
import sheet.BottomSheetScreen

class CalendarPageLambda(private val kind: Int, private val payload: Any?) {

    @Composable
    operator fun invoke(pagerScope: Any?, pageIndex: Any?): Unit {
        when (kind) {
            // Content shown inside the bottom sheet destination
            0 -> BottomSheetScreen(payload as NavHostController)
            else -> {
                val monthDate: List<LocalDate> = payload as List<LocalDate>
                val date = monthDate[pageIndex as Int]

                val days: MutableList<CalendarDay?> = mutableListOf()
                val daysInMonth = date.month.length(date.isLeapYear)

                for (dayOfMonth in 1..daysInMonth) {
                    val currentDate = LocalDate.of(date.year, date.month, dayOfMonth)
                    val hijriDate = HijrahChronology.INSTANCE.date(currentDate)

                    // Fill empty days before the first day of the month
                    if (dayOfMonth == 1) {
                        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
                        for (i in 0 until 7) {
                            // This counts the weekdays from the locale's first day of week up to
                            // the 1st. For example, with Monday first and the 1st on a Wednesday,
                            // i=0 and i=1 add two nulls, then i=2 matches and the loop breaks.
                            if (currentDate.dayOfWeek.value == firstDayOfWeek.plus(i.toLong()).value) {
                                break
                            }
                            days.add(null)
                        }
                    }

                    // Today is read from the system clock once for each day cell.
                    val isToday = LocalDate.now().isEqual(currentDate)
                    days.add(CalendarDay(gregorian = currentDate, hijri = hijriDate, isToday = isToday))
                }

                // Fill empty days at the end of the month to ensure 6 rows
                for (i in days.size until 42) {
                    days.add(null)
                }

                // The 42 cells give exactly six lists of seven, and each list becomes one
                // CalendarWeek row.
                val daysSplitBy7 = days.chunked(7)

                Column(modifier = Modifier.fillMaxWidth()) {
                    daysSplitBy7.forEach {
                        CalendarWeek(it)
                    }
                }
            }
        }
    }
}
