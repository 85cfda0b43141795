/*
 * Turns one calendar action into a view-model update. Month steps emit the date one month later or
 * earlier to selectedDate, a day click emits the date at the clicked index, and refresh emits
 * RefreshEvent on events.
 */
package calendar.presentation

internal class CalendarActionHandler(
    val action: CalendarAction,
    val viewModel: CalendarViewModel
)  {
    suspend operator fun invoke() {
        if (action == CalendarAction.NextMonth) {
            // plusMonths clamps the day, so March 31 becomes April 30.
            val date = (viewModel.selectedDate.value).plusMonths(1)
            viewModel.selectedDate.emit(date)
        } else if (action == CalendarAction.PreviousMonth) {
            val date = viewModel.selectedDate.value.minusMonths(1)
            viewModel.selectedDate.emit(date)
        } else if (action is CalendarAction.DayClick) {
            val user = viewModel.uiState
            // Clicks are ignored until uiState holds a success state; an index outside dates makes
            // get throw.
            if (user.value is CalendarStateSuccess) {
                viewModel.selectedDate.emit(
                    (viewModel.uiState.value as CalendarStateSuccess).dates.get(
                        action.index
                    ))
            }
        } else if (action == CalendarAction.Refresh) {
             viewModel.events.emit(RefreshEvent)
        } else{ throw NoWhenBranchMatchedException()}
    }
}
