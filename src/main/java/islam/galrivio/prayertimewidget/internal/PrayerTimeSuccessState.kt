/*
 * Draws the loaded prayer-times card and passes taps on it on as widget intents. DrawSuccessState
 * lays out a header row, one row per azan and the schedule buttons. The header's left part is
 * DrawNextTime, which keeps its own countdown keyed on the next-time model. Every other value
 * comes straight from PrayerTimeWidgetUiModel, and the two clickable parts only hand
 * LocationMapButtonPressed or ScheduleButtonPressed to onSchedulerAction.
 */
package islam.galrivio.prayertimewidget.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.typography.formatTime
import components.StyledText
import islam.galrivio.prayertimewidget.internal.composeview.DrawSchedulerButtons
import islam.galrivio.prayertimewidget.internal.mvi.LocationMapButtonPressed
import islam.galrivio.prayertimewidget.internal.mvi.PrayerTimeWidgetUiModel
import islam.galrivio.prayertimewidget.internal.mvi.ScheduleButtonPressed
import islam.galrivio.prayertimewidget.internal.mvi.WidgetIntent
import islam.islamapp.R
import kotlinx.coroutines.delay
import ru.galrivio.prayertimes.api.models.NextTimeModel
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString
import app.typography.formatTimeName as displayName
import app.ui.theme.LocalThemeHolder.localIcons as LocalIcons
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors

/**
 * The loaded card: the next time with the time left until it and the place, the shown azans with
 * their times, and the schedule button. The place opens the location map; the button, the
 * schedule. (No source in the first commit; written from its callers and the loading layout.)
 */
@Composable
internal fun DrawSuccessState(timesUiModel: PrayerTimeWidgetUiModel, onSchedulerAction: (WidgetIntent) -> Unit) {
    // The 16 dp padding applies on all four sides of the card.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // SpaceBetween puts the countdown at the start and the place block at the end of the row.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            DrawNextTime(timesUiModel.nextTime)
            // This 8 dp spacer keeps a gap between the countdown and the place block even when the
            // place name is long.
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the place block all the width left after the countdown and the
            // spacer. A long place name therefore wraps to two lines and then ends in an ellipsis
            // instead of pushing the countdown aside. Text and icon together form a single button
            // target.
            Row(
                modifier = Modifier.weight(1f)
                    .clickable(role = Role.Button) { onSchedulerAction(LocationMapButtonPressed.INSTANCE) },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null place falls back to the current-location string.
                Text(
                    text = timesUiModel.place ?: stringResource(R.string.current_location),
                    color = LocalThemeColors.current.onSecondaryContainer,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalIcons.current.body.medium
                )
                Spacer(Modifier.width(4.dp))
                // The icon chooses between two drawables on automaticUpdateLocations. It has no
                // description, so only the text is read out.
                Icon(
                    painter = painterResource(
                        if (timesUiModel.automaticUpdateLocations) R.drawable.icon_access_location
                        else R.drawable.icon_no_access_location
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = LocalThemeColors.current.onSecondaryContainer
                )
            }
        }
        // This fixed 20 dp gap separates the header from the first azan, or from the buttons if
        // there are no azans.
        Spacer(Modifier.height(20.dp))
        // One row per azan, in list order. An empty list leaves only the 20 dp gap above the
        // buttons.
        timesUiModel.azans.forEach { azan ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // The name sits at the row's start and the time at its end, pushed apart by
                // SpaceBetween.
                Text(
                    text = azan.name.displayName(),
                    color = LocalThemeColors.current.secondaryContainer,
                    style = LocalIcons.current.body.small
                )
                StyledText(
                    text = azan.time.formatTime(),
                    style = LocalIcons.current.body.small,
                    color = LocalThemeColors.current.textColor
                )
            }
            // The 16 dp gap follows every row, the last one included.
            Spacer(Modifier.height(16.dp))
        }
        // A tap on the buttons is reported as ScheduleButtonPressed.INSTANCE.
        DrawSchedulerButtons({ onSchedulerAction(ScheduleButtonPressed.INSTANCE) }, true)
    }
}

/** The next time's name and the time left until it, counted down each second. */
@Composable
private fun DrawNextTime(nextTime: NextTimeModel) {
    // remember is keyed on nextTime, so a new model resets left to that model's millsUntilNextTime
    // instead of continuing the old count.
    var left by remember(nextTime) { mutableLongStateOf(nextTime.millsUntilNextTime) }
    // Also keyed on nextTime, so the loop for an old model is cancelled and a fresh one starts
    // with the new model.
    LaunchedEffect(nextTime) {
        // The loop re-reads millsUntilNextTime once every 1000 ms and stops once a read gives zero
        // or less. If the first value is already zero or less, the loop never runs.
        while (left > 0) {
            delay(1000)
            left = nextTime.millsUntilNextTime
        }
    }
    // A negative remainder is clamped to 0, and division drops the leftover milliseconds. For
    // example, 3,725,900 ms becomes 3725 s.
    val seconds = maxOf(left, 0) / 1000
    Column {
        // The next time's name is localised with the context's resources and inserted into the
        // prayer_time_through string.
        StyledText(
            text = stringResource(
                R.string.prayer_time_through,
                nextTime.name.localizedString(LocalContext.current.resources)
            ),
            style = LocalIcons.current.body.medium,
            color = LocalThemeColors.current.textColor
        )
        Spacer(Modifier.height(3.dp))
        // For 3725 s: 3725 / 3600 = 1, 3725 / 60 = 62 and 62 % 60 = 2, 3725 % 60 = 5, giving
        // "01:02:05". Hours are not wrapped, so 100 h or more prints three digits.
        StyledText(
            text = "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60),
            style = LocalIcons.current.title.large,
            color = LocalThemeColors.current.textColor
        )
    }
}
