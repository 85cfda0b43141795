/*
 * Renders a fixed-size preview card for the next-prayer widget from a TimesAndNextTimeResult. When
 * the result has a place, a location row sits above the next-time block; without one, only the
 * next-time block is shown. The countdown is an Android Chronometer embedded through AndroidView.
 * Its base is set when the view is created and again on every update, each time as elapsedRealtime
 * plus the remaining milliseconds, so the clock keeps running on its own between recompositions.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.widget.Chronometer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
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
import islam.galrivio.appwidgets.presentation.utils.PREVIEW_WIDGET_ELEVATION
import islam.galrivio.appwidgets.presentation.utils.PREVIEW_WIDGET_SHAPE
import islam.galrivio.appwidgets.presentation.utils.LocationIconKt.getLocationIcon
import islam.islamapp.R
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors

@Composable
fun DrawNextPrayerPreviewSuccess(data: TimesAndNextTimeResult) {
    // SpaceBetween pushes the location row to the top and the countdown to the bottom of the 104dp
    // card. With no place, Bottom keeps the countdown at the bottom rather than at the top.
    Column(
        modifier = Modifier
            .width(203.dp)
            .height(104.dp)
            .shadow(PREVIEW_WIDGET_ELEVATION, PREVIEW_WIDGET_SHAPE)
            .background(LocalAppColors.current.background, PREVIEW_WIDGET_SHAPE)
            .padding(12.dp),
        verticalArrangement = if (data.place != null) Arrangement.SpaceBetween else Arrangement.Bottom
    ) {
        // Copying to a local val lets the null check smart-cast place to String for the call
        // below.
        val place = data.place
        if (place != null) DrawPreviewLocation(place, data.automaticUpdateLocations)
        // The next time's name is localized with the current context's resources, and its
        // remaining milliseconds drive the countdown.
        DrawPreviewNextTime(
            data.nextTime.name.localizedString(LocalContext.current.resources),
            data.nextTime.millsUntilNextTime
        )
    }
}

@Composable
private fun DrawPreviewLocation(place: String, automaticUpdateLocations: Boolean) {
    // The location row is always laid out left-to-right, whatever the app's locale
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = Modifier.wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = false) lets a long place name shrink and ellipsize so the icon
            // stays visible, without stretching a short name.
            Text(
                text = place,
                modifier = Modifier.weight(1f, fill = false),
                color = LocalAppColors.current.textTertiary,
                fontSize = with(LocalDensity.current) { 15.toSp() },
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.width(4.dp))
            // getLocationIcon picks the drawable from the automatic-update flag. A null
            // contentDescription marks the icon as decorative.
            Icon(
                painter = painterResource(getLocationIcon(automaticUpdateLocations)),
                contentDescription = null,
                modifier = Modifier.size(10.dp),
                tint = LocalAppColors.current.textTertiary
            )
        }
    }
}

@Composable
private fun DrawPreviewNextTime(timeName: String, millisUntilNext: Long) {
    // The composition's context is read here because the factory lambda is not composable. It
    // supplies the text color, while the view itself is built with the context AndroidView passes
    // in.
    val context = LocalContext.current
    Column {
        Text(
            text = stringResource(R.string.prayer_time_through, timeName),
            color = LocalAppColors.current.textSecondary,
            fontSize = with(LocalDensity.current) { 17.toSp() },
            fontWeight = FontWeight.Normal,
            maxLines = 1
        )
        // factory runs once for the view. update runs after creation and on each recomposition
        // with a new millisUntilNext, re-anchoring the countdown without recreating the view.
        AndroidView(
            factory = { createChronometer(millisUntilNext, context, it) },
            modifier = Modifier.wrapContentWidth(),
            update = { updateChronometerBase(millisUntilNext, it) }
        )
    }
}

/**
 * Builds a bold, countdown-mode Chronometer already ticking toward the next time.
 */
private fun createChronometer(millisUntilNext: Long, context: Context, viewContext: Context): Chronometer {
    val it = Chronometer(viewContext)
    // With elapsedRealtime 1_000_000 and millisUntilNext 90_000, base becomes 1_090_000, so the
    // countdown first shows 01:30.
    it.base = SystemClock.elapsedRealtime() + millisUntilNext
    it.isCountDown = true
    // unit 1 is TypedValue.COMPLEX_UNIT_DIP
    it.setTextSize(1, 22.0f)
    it.typeface = Typeface.DEFAULT_BOLD
    it.setTextColor(ContextCompat.getColor(context, R.color.labelPrimary))
    // Once started, the view redraws itself every second without any recomposition.
    it.start()
    return it
}

/**
 * Only the base is reset. Styling, countdown mode and the running state set in createChronometer
 * stay as they are.
 */
private fun updateChronometerBase(millisUntilNext: Long, it: Chronometer) {
    it.base = SystemClock.elapsedRealtime() + millisUntilNext
}
