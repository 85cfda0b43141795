/*
 * Animates the pager one page forward with a spring, as the suspend block that PagerActionHandler
 * launches.
 */
package calendar.presentation

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ScrollToNextPage(
    private val pagerState: PagerState,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Despite its name, steps is an absolute page index read when the block runs, e.g. page 5
        // gives 6.
        val steps = pagerState.currentPage + 1
        pagerState.animateScrollToPage(steps, animationSpec = spring())
    }
}
