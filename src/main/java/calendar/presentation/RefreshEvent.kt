package calendar.presentation

/** Asks the calendar screen to refresh. */
object RefreshEvent
