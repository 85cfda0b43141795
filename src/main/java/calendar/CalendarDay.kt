package calendar

import java.time.LocalDate
import java.time.chrono.HijrahDate

/** One day cell of the month grid. */
data class CalendarDay(val gregorian: LocalDate, val hijri: HijrahDate, val isToday: Boolean)
