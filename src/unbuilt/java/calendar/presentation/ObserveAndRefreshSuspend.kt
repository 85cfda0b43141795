/*
 * Handles one CalendarNews value: NavigateBack leads to a call to p on the captured t_2, and any
 * other value throws IllegalStateError.
 */
package calendar.presentation

import H3.t_2
import errors.IllegalStateError
import kotlin.coroutines.Continuation

class ObserveAndRefreshSuspend(
    private val viewModel: t_2,
    continuation: Continuation<Unit>?
) : suspend (CalendarNews) -> Unit {

    override suspend fun invoke(value: CalendarNews) {
        if (value != CalendarNews.NavigateBack) {
            throw IllegalStateError(15, false)
        }
        viewModel.p()
    }
}
