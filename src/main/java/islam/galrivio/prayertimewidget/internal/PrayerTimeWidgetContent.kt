/*
 * Draws the loading layout of the prayer time widget from fixed values and string resources,
 * without reading the view model. A header row holds a next-prayer block and a location line.
 * Below it come one name and time row for each prayer name in the list, then the scheduler
 * buttons. Fonts and colours come from the theme's composition locals, and the time format follows
 * the device clock setting.
 */
package islam.galrivio.prayertimewidget.internal

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight as n
import androidx.compose.foundation.layout.padding as o
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.StyledText
import islam.galrivio.prayertimewidget.internal.composeview.DrawSchedulerButtons
import app.typography.formatTimeName as displayName
import islam.islamapp.R
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString
import app.ui.theme.LocalThemeHolder.localIcons as LocalIcons
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.ui.theme.LocalTypographyHolder

/**
 * These are the prayers drawn by the loading layout, in this order. Adding a name here adds one
 * row and one 16 dp gap.
 */
private val times = listOf(
    TimeNames.FAJR,
    TimeNames.SUNRISE,
    TimeNames.DHUHR,
    TimeNames.ASR,
    TimeNames.MAGHRIB,
    TimeNames.ISHA
)

@Composable
private fun DrawIcon() {
    // The 12 by 12 sp sync icon is drawn as inline text content so it sits centred in caption
    // text. The key passed to appendInlineContent must equal the map key below, or the icon slot
    // stays empty.
    Text(
        text = buildAnnotatedString {
            append("")
            appendInlineContent("inlineContent")
        },
        maxLines = 1,
        inlineContent = mapOf(
            "inlineContent" to InlineTextContent(
                Placeholder(
                    12.sp,
                    12.sp,
                    PlaceholderVerticalAlign.TextCenter
                )
            ) {
                Icon(painterResource(R.drawable.islam_app_baseline_sync_24), contentDescription = null)
            }
        ),
        style = LocalTypographyHolder.localTypography.current.caption
    )
}

// Placeholder layout shown while the real prayer times are not known yet
@Composable
fun DrawLoadingState() {
    // Padding comes after the width and height modifiers, so the 16 dp inset lies inside the
    // full-width column.
    Column(Modifier.fillMaxWidth().n().padding(16.dp)) {
        Row(
            Modifier.fillMaxWidth().n(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // SpaceBetween pushes the next-prayer block to the start and the location to the end.
            // The 8 dp spacer keeps them apart when both are wide.
            DrawNextTime()
            Spacer(Modifier.width(8.dp))
            DrawLocation()
        }
        Spacer(Modifier.height(20.dp))
        // A spacer follows every row, including the last one, so the six rows produce six 16 dp
        // gaps before the buttons.
        times.forEach { time ->
            DrawTime(
                time = time
            )
            Spacer(Modifier.height(16.dp))
        }
        // The no-op callback means that pressing a scheduler button while loading does nothing.
        DrawSchedulerButtons({}, false)
    }
}

@Composable
private fun DrawLocation() {
    // Layout direction is forced left to right, so the location icon stays before the loading text
    // even in right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Text(
            text = buildAnnotatedString {
                appendInlineContent("inlineContent")
                append(stringResource(R.string.loading_with_dots))
            },
            inlineContent = mapOf(
                "inlineContent" to InlineTextContent(
                    Placeholder(
                        12.sp,
                        12.sp,
                        PlaceholderVerticalAlign.TextCenter
                    )
                ) {
                    Icon(painterResource(R.drawable.islam_app_baseline_location_on_24), contentDescription = null)
                }
            ),
            style = LocalTypographyHolder.localTypography.current.caption
        )
    }
}

@Composable
private fun DrawNextTime() {
    Column(
        modifier = Modifier.o(3.dp)
    ) {
        // This block always names Asr, through the prayer_time_through resource with the localized
        // name, and always shows the counter as 00:00:00.
        StyledText(
            text = stringResource(
                R.string.prayer_time_through,
                TimeNames.ASR.localizedString(LocalContext.current.resources)
            ),
            style = LocalIcons.current.body.medium,
            color = LocalThemeColors.current.onBackground
        )
        Spacer(Modifier.height(3.dp))
        StyledText(
            text = "00:00:00",
            style = LocalIcons.current.title.large,
            color = LocalThemeColors.current.onBackground
        )
        Spacer(Modifier.height(1.dp))
    }
}

@Composable
private fun DrawTime(
    time: TimeNames
) {
    // With a 24-hour device clock each row reads 12:00; otherwise it reads 12:00AM.
    val someExampleTime = if (DateFormat.is24HourFormat(LocalContext.current)) "12:00"
    else "12:00AM"
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The prayer name is shown in the secondary container colour on the left, and SpaceBetween
        // pushes the time to the right edge.
        Text(
            text = time.displayName(),
            color = LocalThemeColors.current.secondaryContainer,
            style = LocalIcons.current.body.small
        )
        StyledText(
            text = someExampleTime,
            style = LocalIcons.current.body.small,
            color = LocalThemeColors.current.onBackground
        )
    }
}
