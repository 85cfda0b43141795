/*
 * Display model for one month: its YearMonth plus the rows of its timetable.
 */
package prayer.schedule

import java.time.YearMonth

data class TimeScheduleModel (
    val yearMonth: YearMonth,
    val timeTable: List<TimeUIModel>
)
