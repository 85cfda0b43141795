/*
 * Animates the pager one page back with a spring, as the block PagerActionHandler launches for
 * kind 0.
 */
package calendar.presentation

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ScrollToPreviousPage(
    private val pagerState: PagerState,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This absolute page index is read when the block runs, not when it is built, e.g. page 5
        // gives 4.
        val steps = pagerState.currentPage - 1
        pagerState.animateScrollToPage(steps, animationSpec = spring())
    }
}
