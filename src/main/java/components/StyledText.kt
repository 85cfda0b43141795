/*
 * Wraps Material 3 Text so that the style is always given and the colour defaults to the theme's
 * primary text colour.
 */
package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.ThemeColorsDefaults

/** [text] in [style] and [color]. */
@Composable
fun StyledText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = ThemeColorsDefaults.localThemeColors.current.textPrimary
) {
    // The default colour is read from the composition local where this is called.
    Text(text = text, modifier = modifier, color = color, style = style)
}
