/*
 * Draws a static placeholder preview of a prayer-times widget: a fixed-size shadowed card with a
 * header row above a grid of prayer cells. The header pairs a next-prayer label and a zeroed
 * countdown with an example location, and the grid shows six localized prayer names, each with a
 * sample clock time. DrawPrayersAndNextPrayerPreviewLoading is the only public entry point; the
 * private helpers nest under it. No state is passed between them; each helper reads theme colors,
 * density and context from composition locals.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import islam.galrivio.appwidgets.presentation.utils.PREVIEW_WIDGET_ELEVATION
import islam.galrivio.appwidgets.presentation.utils.PREVIEW_WIDGET_SHAPE
import islam.islamapp.R
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString
import app.ui.theme.AppFontFamily as appFontFamily
import app.ui.theme.ThemeColorsDefaults.localThemeColors
import components.StyledText

@Composable
fun DrawPrayersAndNextPrayerPreviewLoading() {
    // Modifier order matters: the shadow is drawn first and the background uses the same shape so
    // both follow PREVIEW_WIDGET_SHAPE, and the padding comes last so content sits 12dp inside the
    // filled area of the 349 by 220 dp card.
    Column(
        modifier = Modifier.width(349.dp).height(220.dp)
            .shadow(
                elevation = PREVIEW_WIDGET_ELEVATION,
                shape = PREVIEW_WIDGET_SHAPE,
            )
            .background(
                color = localThemeColors.current.surfaceDim,
                shape = PREVIEW_WIDGET_SHAPE,
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // With SpaceBetween the header is pinned to the top edge and the grid to the bottom, so
        // any spare height of the fixed card falls between them.
        DrawNextTimeAndLocation()
        DrawTimes()
    }
}

@Composable
private fun DrawNextTimeAndLocation() {
    // SpaceBetween pushes the next-time column to the start and the location to the end, while the
    // Spacer keeps at least 8dp between them when both are wide.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        DrawPreviewNextTime()
        Spacer(modifier = Modifier.width(8.dp))
        DrawPreviewLocation()
    }
}

@Composable
private fun DrawTimes() {
    val context = LocalContext.current
    // Six names in fixed order; with three columns they fill exactly two rows, Fajr, Sunrise and
    // Dhuhr first, then Asr, Maghrib and Isha.
    val times = listOf(
        TimeNames.FAJR, TimeNames.SUNRISE, TimeNames.DHUHR, TimeNames.ASR,
        TimeNames.MAGHRIB, TimeNames.ISHA,
    )
    // Scrolling is turned off so the grid behaves as a static layout inside the fixed-height card.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        userScrollEnabled = false,
    ) {
        items(times) { time ->
            Box {
                DrawTimeCell(time.localizedString(context.resources))
            }
        }
    }
}

@Composable
private fun DrawPreviewNextTime() {
    Column(
        modifier = Modifier.wrapContentWidth(),
    ) {
        // The next prayer shown is always Asr here, its localized name substituted into the
        // prayer_time_through format string.
        val text = stringResource(
            R.string.prayer_time_through,
            TimeNames.ASR.localizedString(LocalContext.current.resources),
        )
        // Converting dp to sp divides by the font scale, so the text renders at 17dp whatever the
        // user's font size setting is; the other sizes in this file work the same way.
        StyledText(
            text,
            TextStyle(
                fontSize = with(LocalDensity.current) { 17.dp.toSp() },
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
            ),
            color = localThemeColors.current.textColor,
        )
        // The countdown is a fixed all-zero value, not a running timer.
        StyledText(
            "0:00:00",
            TextStyle(
                fontSize = with(LocalDensity.current) { 26.dp.toSp() },
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
            ),
            color = localThemeColors.current.textColor,
        )
    }
}

@Composable
private fun DrawPreviewLocation() {
    val context = LocalContext.current
    // The location preview is always laid out left to right
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The header is built from the place and country example resources substituted into the
        // example_location_header format.
        Text(
            text = stringResource(
                R.string.example_location_header,
                stringResource(R.string.example_location_place),
                stringResource(R.string.example_location_country),
            ),
            color = localThemeColors.current.textColor,
        )
    }
}

@Composable
private fun DrawTimeCell(
    name: String,
) {
    // Reads the device's 12/24-hour setting, so the sample time follows the user's clock format.
    val is24HourFormat = DateFormat.is24HourFormat(LocalContext.current)
    // With the 24-hour setting on, each cell shows "12:00"; otherwise it shows "12:00AM", with no
    // space before the suffix.
    val exampleTime = if (is24HourFormat) {
        "12:00"
    } else {
        "12:00AM"
    }
    // The Int overload of RoundedCornerShape takes a percentage, so corners are 10 percent of the
    // cell's shorter side rather than a dp radius.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(
                color = localThemeColors.current.onPrimary,
                shape = RoundedCornerShape(10),
            )
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // maxLines of 1 keeps a long localized name on a single line instead of wrapping and
        // making its cell taller.
        Text(
            text = name,
            color = localThemeColors.current.secondaryContainer,
            fontSize = with(LocalDensity.current) { 13.dp.toSp() },
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
        StyledText(
            exampleTime,
            TextStyle(
                fontSize = with(LocalDensity.current) { 20.dp.toSp() },
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
            ),
            color = localThemeColors.current.textColor,
        )
    }
}
