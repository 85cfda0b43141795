package calendar.presentation

/** The calendar screen's state: Loading until the month list is built, then Success. */
sealed interface CalendarState {
    object Loading : CalendarState
}
