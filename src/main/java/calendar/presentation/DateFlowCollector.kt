/*
 * Maps the pager's current page to a DayClick action with that page index and dispatches it, so
 * scrolling selects the date at that index. snapshotFlow emits again only when the page changes.
 */
package calendar.presentation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal class DateFlowCollector(
    val scrollState: PagerState,
    val onScroll: ActionDispatcher

)   {

    suspend operator fun invoke(scope: CoroutineScope) {
        snapshotFlow { CalendarAction.DayClick(scrollState.currentPage) }.collect {
            onScroll(it)
        }
    }
}
