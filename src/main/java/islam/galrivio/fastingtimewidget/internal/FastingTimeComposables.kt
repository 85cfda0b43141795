/*
 * Renders the widget's loaded state with Jetpack Compose: a header row with the fasting interval
 * on one side and a clickable place label on the other, above a row of schedule buttons.
 * DrawSuccessState reads a TimesAndNextTimeResult, takes the IMSAK and MAGHRIB times for the
 * interval, and hands the place name and auto-update flag to the location part. Taps are not
 * handled here; they become PressedOnLocation or PressedOnSchedule intents passed to the action
 * callback. Colors and text styles are read from composition locals, so these composables need a
 * tree that provides them.
 */
package islam.galrivio.fastingtimewidget.internal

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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import islam.galrivio.fastingtimewidget.internal.composeview.DrawSchedulerButtons
import islam.galrivio.fastingtimewidget.internal.mvi.PressedOnLocation
import islam.galrivio.fastingtimewidget.internal.mvi.PressedOnSchedule
import islam.galrivio.fastingtimewidget.internal.mvi.WidgetIntent
import islam.islamapp.R
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult
import app.ui.theme.LocalThemeHolder
import app.ui.theme.ThemeColorsDefaults
import app.typography.formatTime
import java.time.ZonedDateTime

@Composable
internal fun DrawSuccessState(data: TimesAndNextTimeResult, action: (WidgetIntent) -> Unit) {
    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
    ) {
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Fasting runs from IMSAK to MAGHRIB; first throws if azans has no entry with that
            // name, so the result must contain both.
            DrawFastingTime(
                    startFasting = data.azans.first { it.name == TimeNames.IMSAK }.time,
                    endFasting = data.azans.first { it.name == TimeNames.MAGHRIB }.time
            )

            // Keeps at least 8dp between the interval and the location when SpaceBetween leaves
            // little room.
            Spacer(modifier = Modifier.width(8.dp))

            DrawLocation(
                    place = data.place,
                    automaticUpdateLocations = data.automaticUpdateLocations,
                    onClick = { action(PressedOnLocation.INSTANCE) }
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The schedule buttons are always passed enabled = true from this state.
        DrawSchedulerButtons(
                onClick = { action(PressedOnSchedule.INSTANCE) },
                enabled = true
        )
    }
}

@Composable
private fun DrawFastingTime(
        startFasting: ZonedDateTime,
        endFasting: ZonedDateTime
) {
    Column(
            modifier = Modifier.wrapContentSize()
    ) {
        Text(
                text = stringResource(R.string.fasting_time),
                color = ThemeColorsDefaults.localThemeColors.current.onSecondaryContainer,
                style = LocalThemeHolder.localIcons.current.body.small
        )
        // Both ends go through the same formatTime and are joined by a bare hyphen with no spaces.
        Text(
                text = "${startFasting.formatTime()}-${endFasting.formatTime()}",
                color = ThemeColorsDefaults.localThemeColors.current.onSurfaceVariant,
                style = LocalThemeHolder.localIcons.current.title.small
        )
    }
}

@Composable
private fun DrawLocation(
        place: String?,
        automaticUpdateLocations: Boolean,
        onClick: () -> Unit
) {
    // A null place means there is no place name to show, so the label falls back to the
    // current-location string and both text and icon take the scrim color instead of
    // onSecondaryContainer.
    val color = if (place != null) {
        ThemeColorsDefaults.localThemeColors.current.onSecondaryContainer
    } else {
        ThemeColorsDefaults.localThemeColors.current.scrim
    }

    // The row is laid out left to right whatever the locale's direction
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The text and the icon share a single click target, exposed to accessibility with the
        // button role.
        Row(
                modifier = Modifier.clickable(role = Role.Button, onClick = onClick)
        ) {
            // weight(1f) gives the text only the width left after the spacer and icon, so a long
            // name wraps to at most two lines and is then ellipsized instead of pushing the icon
            // out; TextAlign.End keeps it against the icon.
            Text(
                    text = place ?: stringResource(R.string.current_location),
                    modifier = Modifier.weight(1f),
                    color = color,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalThemeHolder.localIcons.current.body.medium
            )
            Spacer(modifier = Modifier.width(4.dp))
            DrawIcon(
                    automaticUpdateLocations = automaticUpdateLocations,
                    color = color
            )
        }
    }
}

@Composable
private fun DrawIcon(automaticUpdateLocations: Boolean, color: Color) {
    // The icon shows whether locations update automatically, not whether a place name is known.
    val iconRes = if (automaticUpdateLocations) {
        R.drawable.icon_access_location
    } else {
        R.drawable.icon_no_access_location
    }
    // The icon is drawn as inline content of a one-line text
    Text(
            text = buildAnnotatedString {
                append("")
                // This id must match the key in the inlineContent map below; with a different key
                // the placeholder would be left empty.
                appendInlineContent("inlineContent")
            },
            maxLines = 1,
            inlineContent = mapOf(
                    "inlineContent" to InlineTextContent(
                            Placeholder(12.sp, 12.sp, PlaceholderVerticalAlign.Center)
                    ) {
                        // A null contentDescription keeps the icon out of accessibility, leaving
                        // the place text in the same clickable row as the spoken label.
                        Icon(
                                painter = painterResource(iconRes),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = color
                        )
                    }
            ),
            style = LocalThemeHolder.localIcons.current.body.medium
    )
}
