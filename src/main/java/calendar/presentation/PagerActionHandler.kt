/*
 * Turns a tap into a month change. Kind 0 means previous and any other kind means next, and each
 * pairs the calendar action with an animated pager scroll.
 */
package calendar.presentation

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerActionHandler(
    val onAction: ActionDispatcher,
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The dispatch runs synchronously, and the scroll only starts later inside scope.
                onAction.invoke(CalendarAction.PreviousMonth)
                scope.launch(block = ScrollToPreviousPage(pagerState, null))
            }
            else -> {
                onAction.invoke(CalendarAction.NextMonth)
                scope.launch(block = ScrollToNextPage(pagerState, null))
            }
        }
    }
}
