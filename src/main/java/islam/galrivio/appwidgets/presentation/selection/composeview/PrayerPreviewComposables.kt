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
import com.google.android.gms.internal.measurement.A2_2
import islam.islamapp.appwidgets.R
import islam.galrivio.appwidgets.presentation.utils.PREVIEW_WIDGET_ELEVATION
import islam.galrivio.appwidgets.presentation.utils.PREVIEW_WIDGET_SHAPE
import ru.galrivio.prayertimes.api.models.TimeNames
import app.ui.theme.AppFontFamily
import app.ui.theme.ThemeColorsDefaults

// Preview стандартный виджет
@Composable
fun DrawNextPrayerPreviewLoading() {
    // Modifier order matters: shadow and background share PREVIEW_WIDGET_SHAPE and cover the full
    // 203x104dp box. Padding comes last, leaving a 179x80dp content area. SpaceBetween pins
    // location to the top and next time to the bottom.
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
                    color = ThemeColorsDefaults.localThemeColors.current.primary,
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
    // Forced LTR keeps the chip's text-then-icon order in right-to-left locales.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
        content = LocationPreviewComposables.locationPreview,
    )
}

@Composable
private fun DrawPreviewNextTime() {
    Column(
        modifier = androidx.compose.foundation.layout.c_2.o(Modifier, 3),
    ) {
        // The preview always shows Asr and a zero countdown. It reads no prayer data.
        p5.f_2.c(
            stringResource(
                R.string.prayer_time_through,
                A2_2.j(LocalContext.current, "getResources(...)", TimeNames.Companion, TimeNames.ASR),
            ),
            uc.d_2.D(TextStyle(fontSize = 17.sp, fontWeight = FontWeight.e, fontFamily = AppFontFamily)),
            ThemeColorsDefaults.localThemeColors.current.onPrimary,
        )
        // The 22sp countdown is set larger than the 17sp heading above it.
        p5.f_2.c(
            "0:00:00",
            uc.d_2.D(TextStyle(fontSize = 22.sp, fontWeight = FontWeight.g, fontFamily = AppFontFamily)),
            ThemeColorsDefaults.localThemeColors.current.onPrimary,
        )
    }
}
