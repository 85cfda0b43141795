/*
 * Stands in for several one-value composable lambdas. Kind picks which composable runs, and
 * captured is cast to the type that composable takes before it is called with the current
 * composer. A kind that does not match the captured value's type fails with ClassCastException
 * only when invoked, not at construction. Any kind from 7 upward, or below 0, falls through to
 * ComposeRemoteViewsSupport.
 */
package calendar.presentation

import H3.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import components.PrayerTimesSection
import components.SearchTextField
import components.TimeParamsSection
import days.CalendarDay
import app.lambdas.DispatchLambda
import feedback.SendButton
import previews.PrayerTimesSectionState
import previews.TimeParamsSectionState
import screens.drawStoriesDefault
import week.DayCell
import week.createChannel
import widgets.ComposeRemoteViewsSupport

class ComposerActionLambda(val captured: Any?, changed: Int, val kind: Int) : (Composer, Int) -> Unit {

    /**
     * Builds kind 0 with the t_2 as the captured value.
     */
    constructor(navController: t_2, viewModel: CalendarViewModel, changed: Int) : this(navController, changed, 0)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> drawStoriesDefault(captured as t_2, composer, updateChangedFlags(9))
            1 -> createChannel(captured as List<*>, composer, updateChangedFlags(9))
            2 -> DayCell(captured as CalendarDay, composer, updateChangedFlags(71))
            3 -> PrayerTimesSection(captured as PrayerTimesSectionState, composer, updateChangedFlags(1))
            4 -> TimeParamsSection(captured as TimeParamsSectionState, composer, updateChangedFlags(1))
            5 -> SendButton(captured as (Any?) -> Unit, composer, updateChangedFlags(1))
            6 -> SearchTextField(captured as MutableState<*>, composer, updateChangedFlags(7))
            else -> ComposeRemoteViewsSupport(captured as DispatchLambda, composer, updateChangedFlags(7))
        }
    }
}
