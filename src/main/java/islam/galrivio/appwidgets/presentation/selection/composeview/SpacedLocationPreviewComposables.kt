/*
 * Gives a second location chip lambda, shaped like the one in LocationPreviewComposables but sized
 * and colored differently. It shows the fixed text "Place", a 4 dp gap and a 12 dp pin icon, in a
 * vertically centered row that wraps its width. The text is colored onPrimary, the icon
 * onSecondaryContainer. Its text style is used as given, without resolveTextStyle.
 */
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
import islam.islamapp.R
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import components.StyledText
import app.ui.theme.AppFontFamily
import app.ui.theme.ThemeColorsDefaults

/**
 * As with the other chip, a value lambda can be passed directly as content to
 * CompositionLocalProvider.
 */
internal object SpacedLocationPreviewComposables {
    // Chip with placemark and pin icon
    val locationPreview =
        @Composable {
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Converting 17 dp to sp divides by the current font scale, so the text renders at
                // a fixed physical size and ignores the user's font-size setting.
                StyledText(
                    "Place",
                    TextStyle(
                        fontSize = with(LocalDensity.current) { 17.dp.toSp() },
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                    ),
                    color = ThemeColorsDefaults.localThemeColors.current.onPrimary,
                )
                Spacer(
                    modifier = Modifier.width(4.dp),
                )
                // The icon is 12 dp, against 10 dp in LocationPreviewComposables. It still has a
                // null content description.
                Icon(
                    painterResource(R.drawable.icon_access_location),
                    null,
                    Modifier.size(12.dp),
                    ThemeColorsDefaults.localThemeColors.current.onSecondaryContainer,
                )
            }
        }
}
