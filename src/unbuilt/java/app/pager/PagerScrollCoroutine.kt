/*
 * Moves a pager straight to a page with no animation. After layout, it coerces the index and
 * stores it in the scroll position with a zero offset fraction and a cleared key. It then asks for
 * a remeasure.
 */
package app.pager

import animation.AnimationScope

internal class PagerScrollCoroutine(
    private val pagerState: PagerState,
    private val page: Int
){
    suspend fun invokeSuspend(scope: AnimationScope) {
        pagerState.layoutAwaiter.awaitLayout()
        val pageOffsetFraction = 0.0
        if (pageOffsetFraction in -0.5..0.5) {
            // The same coerced index goes into both currentPage and the nearest range, which keeps
            // the two in step.
            pagerState.coercePageIndex(page).let { targetPage ->
                val scrollPosition = pagerState.scrollPosition
                scrollPosition.currentPage = targetPage
                scrollPosition.nearestRange.update(targetPage)
                scrollPosition.currentPageOffsetFraction = 0.0f
                scrollPosition.lastKnownKey = null
            }
            pagerState.remeasureState.value?.remeasure()
        } else {
            throw IllegalArgumentException("pageOffsetFraction $pageOffsetFraction is not within the range -0.5 to 0.5")
        }
    }
}
