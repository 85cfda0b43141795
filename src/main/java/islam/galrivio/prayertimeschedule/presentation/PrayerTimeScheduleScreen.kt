/*
 * Chooses between drawing nothing and drawing the prayer-time schedule, depending on the view
 * model's model state.
 */
package islam.galrivio.prayertimeschedule.presentation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import islam.galrivio.prayertimeschedule.PrayerTimeLambda
import islam.galrivio.prayertimeschedule.presentation.mvi.PrayerScheduleViewModel
import prayer.schedule.ScheduleContent
import prayer.schedule.ScheduleContentState

/** The schedule of the view model's month; nothing is drawn while it loads. */
@Composable
internal fun PrayerTimeScheduleScreen(
    navController: NavController,
    viewModel: PrayerScheduleViewModel = hiltViewModel(),
) {
    // The value is read during composition, so a new model swaps the branch. While it is Loading,
    // nothing is drawn.
    when (val state = viewModel.model.value) {
        ScheduleContentState.Loading -> Unit
        is ScheduleContent ->
            PrayerTimeScheduleComposable(navController, state, PrayerTimeLambda(viewModel, 0), PrayerTimeLambda(viewModel, 1))
    }
}
