package islam.galrivio.appwidgets.presentation.selection.composeview

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import islam.islamapp.appwidgets.R
import app.ui.theme.AppFontFamily
import app.ui.theme.ThemeColorsDefaults

/**
 * Same chip as LocationPreviewComposables, with a larger font and a 12dp icon instead of 10dp.
 */
internal object SpacedLocationPreviewComposables {
    // Chip with placemark and pin icon
    val locationPreview =
        @Composable {
            Row(
                modifier = androidx.compose.foundation.layout.c_2.o(Modifier, 3),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // LocalDensity.current can only be read during composition, so this size is
                // resolved each time the lambda composes.
                p5.f_2.c(
                    "Place",
                    TextStyle(
                        fontSize = LocalDensity.current.v(17),
                        fontWeight = FontWeight.e,
                        fontFamily = AppFontFamily,
                    ),
                    ThemeColorsDefaults.localThemeColors.current.onPrimary,
                )
                Spacer(
                    modifier = Modifier.width(4.dp),
                )
                // Icon colour comes from the current theme, so it follows theme changes without
                // extra state.
                S.G_2.a(
                    painterResource(R.drawable.icon_access_location),
                    Modifier.size(12.dp),
                    ThemeColorsDefaults.localThemeColors.current.onSecondaryContainer,
                )
            }
        }
}
