/*
 * Draws the fasting-time widget's loading layout, which DrawWidget shows while the placemark is
 * missing. DrawLoadingState stacks a row above the scheduler buttons. In that row, DrawFastingTime
 * sits at the start and DrawLocation at the end. DrawFastingTime picks a sample time range from
 * the device clock setting. DrawLocation draws a fixed label followed by DrawIcon, which puts an
 * icon inside a line of text through an inline-content placeholder.
 */
package islam.galrivio.fastingtimewidget.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.text.format.DateFormat
import components.StyledText
import androidx.compose.ui.res.painterResource
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.ui.theme.LocalThemeHolder
import app.ui.theme.LocalTypographyHolder
import androidx.compose.ui.res.stringResource
import islam.galrivio.fastingtimewidget.internal.composeview.DrawSchedulerButtons

@Composable
internal fun DrawLoadingState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
    ) {
        // SpaceBetween pushes the time block to the start edge and the location block to the end
        // edge, and the 8 dp spacer keeps a gap between them when both are wide.
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            DrawFastingTime()
            Spacer(modifier = Modifier.width(8.dp))
            DrawLocation()
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The empty lambda means nothing runs through this callback while the loading layout is
        // shown.
        DrawSchedulerButtons({}, false)
    }
}

@Composable
private fun DrawFastingTime() {
    // Only the device's 24-hour setting decides the sample text: with it on the column reads
    // "1:00-12:00", otherwise "2:00AM-12:00AM".
    val time = if (DateFormat.is24HourFormat(LocalContext.current)) "1:00-12:00" else "2:00AM-12:00AM"
    Column(
        modifier = Modifier.wrapContentSize()
    ) {
        Text(
            text = stringResource(R.string.fasting_time),
            color = LocalThemeColors.current.onSecondaryContainer,
            style = LocalThemeHolder.localIcons.current.title.small
        )
        StyledText(
            time,
            LocalThemeHolder.localIcons.current.body.small,
            color = LocalThemeColors.current.onBackground
        )
    }
}
@Composable
private fun DrawLocation() {
    // The place label and its icon keep their order even in right-to-left layouts
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row {
            // The label is a fixed literal rather than a string resource, so it is not translated.
            StyledText(
                "Place",
                LocalThemeHolder.localIcons.current.title.medium,
                color = LocalThemeColors.current.onBackground
            )
            Spacer(
                modifier = Modifier.width(4.dp)
            )
            DrawIcon()
        }
    }

}
@Composable
private fun DrawIcon() {
    // The inline-content id appended here must equal the key of the inlineContent map below, or
    // the icon is not drawn.
    val text = buildAnnotatedString {
        append("")
        appendInlineContent("inlineContent")
    }
    // The 12 sp placeholder is the space the text layout reserves for the icon, centred on the
    // line, and maxLines = 1 keeps it on a single line.
    Text(
        text = text,
        maxLines = 1,
        inlineContent = mapOf(
            "inlineContent" to InlineTextContent(
                Placeholder(12.sp, 12.sp, PlaceholderVerticalAlign.Center)
            ) {
                // A null contentDescription makes accessibility services treat the icon as
                // decorative, leaving the label beside it to carry the meaning.
                Icon(
                    painter = painterResource(R.drawable.icon_access_location),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = LocalThemeColors.current.onSecondaryContainer
                )
            }
        ),
        style = LocalTypographyHolder.localTypography.current.body
    )
}
