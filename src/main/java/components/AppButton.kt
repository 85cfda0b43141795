/*
 * Renders the app's button in one of two Material forms chosen by ButtonType. By default it
 * applies the theme's button shape, typography and button colors.
 */
package components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ShapeDefaults
import app.ui.theme.ThemeColorsDefaults
import buttons.ButtonType

/** The app's button: [text] in a filled button, or a text button for [ButtonType.Text]. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = LocalTypographyHolder.localTypography.current.button,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = ThemeColorsDefaults.localThemeColors.current.buttonBackground,
        contentColor = ThemeColorsDefaults.localThemeColors.current.buttonText
    ),
    type: ButtonType = ButtonType.Primary,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The when covers every ButtonType entry, so adding an entry to the enum requires a branch
    // here.
    when (type) {
        // Primary and Regular render identically here; only the colors or modifier a caller passes
        // can tell them apart.
        ButtonType.Primary, ButtonType.Regular -> Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = ShapeDefaults.buttonShape,
            colors = colors
        ) {
            Text(text = text, style = textStyle)
        }
        // The text button receives the same shape, colors and enabled flag, so the colors argument
        // replaces TextButton's own defaults.
        ButtonType.Text -> TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = ShapeDefaults.buttonShape,
            colors = colors
        ) {
            Text(text = text, style = textStyle)
        }
    }
}
