/*
 * Draws a static placeholder preview of the next-prayer widget. It is a 203 by 104 dp card with a
 * shadow, a surfaceDim background and 12 dp of inner padding. SpaceBetween pushes the location
 * chip to the top and the next-prayer block to the bottom. All content is fixed: Asr as the prayer
 * name and a 0:00:00 countdown, with no live data. The chip is always laid out left to right.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.wrapContentWidth
import components.StyledText
import islam.islamapp.R
import islam.galrivio.appwidgets.presentation.utils.PREVIEW_WIDGET_ELEVATION
import islam.galrivio.appwidgets.presentation.utils.PREVIEW_WIDGET_SHAPE
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString
import ui.resolveTextStyle
import app.ui.theme.AppFontFamily
import app.ui.theme.ThemeColorsDefaults

// Preview стандартный виджет
@Composable
fun DrawNextPrayerPreviewLoading() {
    // Shadow comes before background, and both use PREVIEW_WIDGET_SHAPE, so the shadow follows the
    // card outline. Padding is applied last, so it insets the content inside the colored area.
    Column(
        modifier =
            Modifier
                .width(203.dp)
                .height(104.dp)
                .shadow(
                    elevation = PREVIEW_WIDGET_ELEVATION,
                    shape = PREVIEW_WIDGET_SHAPE,
                )
                .background(
                    color = ThemeColorsDefaults.localThemeColors.current.surfaceDim,
                    shape = PREVIEW_WIDGET_SHAPE,
                )
                .padding(12.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        DrawPreviewLocation()
        DrawPreviewNextTime()
    }
}

@Composable
private fun DrawPreviewLocation() {
    val context = LocalContext.current
    // Forcing LTR keeps the chip's order of text then icon even in right-to-left locales. The
    // override applies only to the chip's content.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
        content = LocationPreviewComposables.locationPreview,
    )
}

@Composable
private fun DrawPreviewNextTime() {
    Column(
        modifier = Modifier.wrapContentWidth(),
    ) {
        // The localized Asr name, taken from the current context's resources, is the format
        // argument of the prayer_time_through string.
        StyledText(
            stringResource(
                R.string.prayer_time_through,
                TimeNames.ASR.localizedString(LocalContext.current.resources),
            ),
            resolveTextStyle(TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily)),
            color = ThemeColorsDefaults.localThemeColors.current.textColor,
        )
        // The countdown is a literal placeholder in bold 22 sp, larger than the 17 sp label above
        // it.
        StyledText(
            "0:00:00",
            resolveTextStyle(TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)),
            color = ThemeColorsDefaults.localThemeColors.current.textColor,
        )
    }
}
