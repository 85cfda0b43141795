/*
 * Stands in for several two-value composable lambdas. Kind selects the composable, and captured
 * and secondCaptured are cast, in that order, to its first two parameter types before the call
 * with the current composer. Any kind other than 0 to 3 calls RatingContent, and a mismatched
 * pairing throws ClassCastException only when the lambda is invoked.
 */
package calendar.presentation

import actions.ActionDispatcher
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import dialogs.MadhhabSelectionDialog
import layout.ContentContainer
import madhhab.MadhhabSelectionState
import rating.RatingContent
import rating.RatingViewModel
import screens.CalendarContent
import week.WeekPager

class ComposerContentLambda(
    val captured: Any?,
    val secondCaptured: Any?,
    changed: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> CalendarContent(captured as CalendarData, secondCaptured as ActionDispatcher, composer, updateChangedFlags(9))
            1 -> WeekPager(captured as PagerState, secondCaptured as List<*>, composer, updateChangedFlags(65))
            2 -> ContentContainer(captured as i0.o_2, secondCaptured as d0.a_2, composer, updateChangedFlags(49))
            3 -> MadhhabSelectionDialog(captured as MadhhabSelectionState, secondCaptured as () -> Unit, composer, updateChangedFlags(49))
            else -> RatingContent(captured as RatingViewModel, secondCaptured as ActionDispatcher, composer, updateChangedFlags(9))
        }
    }
}
