/*
 * Draws a fixed-size preview card of a prayer-times widget from one TimesAndNextTimeResult. The
 * public entry point stacks a header row above a grid: the header shows the next prayer's name
 * with a live countdown and, if present, the place with a location icon. The grid is a
 * three-column, non-scrolling list of every azan time. The countdown is a platform Chronometer
 * hosted through AndroidView. Its base is set from elapsedRealtime plus the remaining milliseconds
 * both when it is created and on every update pass.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.text.format.DateFormat
import android.util.TypedValue
import android.widget.Chronometer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.time.TimeConverter
import app.time.TimeConverterImpl
import islam.galrivio.appwidgets.presentation.utils.PREVIEW_WIDGET_ELEVATION
import islam.galrivio.appwidgets.presentation.utils.PREVIEW_WIDGET_SHAPE
import islam.galrivio.appwidgets.presentation.utils.LocationIconKt.getLocationIcon
import islam.islamapp.R
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult
import app.ui.theme.ThemeColorsDefaults
import utils.formatTime

@Composable
private fun DrawNextTimeAndLocation(result: TimesAndNextTimeResult) {
    // SpaceBetween pushes the countdown to the start and the place to the end, while the Spacer
    // keeps at least 8dp between them when both are wide.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        DrawPreviewNextTime(
            result.nextTime.name.localizedString(LocalContext.current.resources),
            result.nextTime.millsUntilNextTime
        )
        Spacer(modifier = Modifier.width(8.dp))
        // With a null place, only the countdown is shown and the row keeps its start alignment.
        result.place?.let {
            DrawPreviewLocation(it, result.automaticUpdateLocations)
        }
    }
}

@Composable
fun DrawPrayersAndNextPrayerPreviewSuccess(data: TimesAndNextTimeResult) {
    // The card has fixed dimensions, so its content must fit 349x220 dp. SpaceBetween pins the
    // header to the top and the grid to the bottom.
    Column(
        modifier = Modifier
            .width(349.dp)
            .height(220.dp)
            .shadow(
                PREVIEW_WIDGET_ELEVATION,
                PREVIEW_WIDGET_SHAPE
            )
            .background(
                color = ThemeColorsDefaults.localThemeColors.current.primary,
                shape = PREVIEW_WIDGET_SHAPE
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        DrawNextTimeAndLocation(data)
        DrawTimes(data)
    }
}

@Composable
private fun DrawPreviewLocation(place: String, automaticUpdateLocations: Boolean) {
    val context = LocalContext.current
    // Forcing left-to-right keeps the place text before the icon even under a right-to-left
    // locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = Modifier.padding(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight with fill = false lets a long place name shrink and ellipsize so the icon
            // stays visible, without stretching short names.
            Text(
                modifier = Modifier.weight(1f, fill = false),
                text = place,
                fontSize = with(LocalDensity.current) { 17.dp.toSp() },
                fontWeight = FontWeight.Normal,
                color = ThemeColorsDefaults.localThemeColors.current.labelPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                modifier = Modifier.size(12.dp),
                painter = painterResource(getLocationIcon(automaticUpdateLocations)),
                tint = ThemeColorsDefaults.localThemeColors.current.labelPrimary,
                contentDescription = null
            )
        }
    }
}

@Composable
private fun DrawPreviewNextTime(timeName: String, millsUntilNextTime: Long) {
    Column {
        val context = LocalContext.current
        Text(
            text = stringResource(R.string.prayer_time_through, timeName),
            color = ThemeColorsDefaults.localThemeColors.current.labelPrimary,
            fontSize = with(LocalDensity.current) { 17.dp.toSp() },
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
        // The factory builds the view once. The update lambda runs after creation and on each
        // recomposition, re-basing the countdown from the latest millisecond value.
        AndroidView(
            factory = { createChronometer(millsUntilNextTime, context, it) },
            modifier = Modifier.padding(3.dp),
            update = { updateChronometerBase(millsUntilNextTime, it) })
    }
}

/**
 * The context parameter supplies the text colour, while the view itself is built with it, the
 * context AndroidView passes to its factory.
 */
private fun createChronometer(millsUntilNextTime: Long, context: Context, it: Context): Chronometer {
    return Chronometer(it).apply {
        // In count-down mode the displayed time is base minus the current elapsedRealtime. For
        // example, 90000 ms shows 01:30 and then decreases each second.
        base = SystemClock.elapsedRealtime() + millsUntilNextTime
        isCountDown = true
        // This text size is in scaled sp, so unlike the Compose texts it follows the user's font
        // scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(ContextCompat.getColor(context, R.color.labelPrimary))
        // Without start() the Chronometer would show a frozen value and never tick.
        start()
    }
}


private fun updateChronometerBase(millsUntilNextTime: Long, it: Chronometer) {
    // The base is recomputed from the current clock, so the displayed remaining time equals the
    // passed value at the moment this runs.
    it.base = SystemClock.elapsedRealtime() + millsUntilNextTime
}


@Composable
internal fun DrawTimeCell(name: String, value: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = ThemeColorsDefaults.localThemeColors.current.onPrimary,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The name and value share one colour and differ only in size and weight.
        Text(
            text = name, color = ThemeColorsDefaults.localThemeColors.current.secondaryContainer,
            fontSize = with(LocalDensity.current) { 13.dp.toSp() },
            fontWeight = FontWeight.Normal,
            maxLines = 1
        )
        Text(
            text = value, color = ThemeColorsDefaults.localThemeColors.current.secondaryContainer,
            fontSize = with(LocalDensity.current) { 20.dp.toSp() },
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}

@Composable
private fun DrawTimes(result: TimesAndNextTimeResult) {
    val context = LocalContext.current
    // A converter is created on every composition, using the device's 12/24-hour setting for the
    // given context.
    val timeConverter = TimeConverterImpl(DateFormat.is24HourFormat(context))
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxWidth(),
        columns = GridCells.Fixed(3),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        userScrollEnabled = false
    ) {
        drawTimesContent(result, context, timeConverter, this)
    }
}

/**
 * Adds one grid item per azan to the given LazyGridScope, in the order the azans are listed in the
 * result.
 */
private fun drawTimesContent(
    result: TimesAndNextTimeResult,
    context: Context,
    timeConverter: TimeConverter,
    scope: LazyGridScope
) {
    // items() needs a List, so the azans are converted to one before the cells are added.
    val times = result.azans.toList()
    scope.items(times) { time ->
        Box {
            DrawTimeCell(
                time.name.localizedString(context.resources),
                formatTime(timeConverter, time.time)
            )
        }
    }
}
