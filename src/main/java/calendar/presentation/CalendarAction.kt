package calendar.presentation

/** What the calendar screen asks of its view model. */
sealed class CalendarAction {
    object NextMonth : CalendarAction()
    object PreviousMonth : CalendarAction()
    data class DayClick(val index: Int) : CalendarAction()
    object Refresh : CalendarAction()
}
