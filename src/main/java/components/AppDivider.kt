/*
 * Draws a 0.5dp horizontal rule in the theme's divider color, unless the caller passes another
 * color.
 */
package components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColorsDefaults

/** A thin horizontal line. */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    color: Color = ThemeColorsDefaults.localThemeColors.current.divider
) {
    HorizontalDivider(modifier = modifier, thickness = 0.5.dp, color = color)
}
