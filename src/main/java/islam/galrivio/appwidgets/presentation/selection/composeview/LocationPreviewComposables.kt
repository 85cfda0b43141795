/*
 * Holds a composable lambda that draws the location chip for widget previews: the fixed text
 * "Place", a 4 dp gap, then a 10 dp location pin. The row is vertically centered and wraps its
 * content width. Text and icon colors come from the current theme-colors composition local, so the
 * lambda has to run inside a composition that provides it. The text style passes through
 * resolveTextStyle before it is used.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import components.StyledText
import islam.islamapp.R
import ui.resolveTextStyle
import app.ui.theme.AppFontFamily
import app.ui.theme.ThemeColorsDefaults

/**
 * The chip is stored as a value rather than a function so that it can be passed directly as
 * CompositionLocalProvider content, which is how DrawPreviewLocation uses it.
 */
internal object LocationPreviewComposables {
    // Chip with placemark and pin icon
    val locationPreview =
        @Composable {
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The text is 15 sp Medium in the app font.
                StyledText(
                    "Place",
                    resolveTextStyle(
                        TextStyle(
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFontFamily,
                        ),
                    ),
                    color = ThemeColorsDefaults.localThemeColors.current.textColor,
                )
                Spacer(
                    modifier = Modifier.width(4.dp),
                )
                // With a null content description the icon gets no accessibility label. Its tint
                // is onSecondaryContainer, unlike the text.
                Icon(
                    painterResource(R.drawable.icon_access_location),
                    null,
                    Modifier.size(10.dp),
                    ThemeColorsDefaults.localThemeColors.current.onSecondaryContainer,
                )
            }
        }
}
