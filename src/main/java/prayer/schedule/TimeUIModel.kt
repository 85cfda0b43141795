/*
 * One timetable row: the day label, time strings, and whether it is today.
 */
package prayer.schedule

data class TimeUIModel (
    val day: String,
    val times: List<String>,
    val isToday: Boolean
)
