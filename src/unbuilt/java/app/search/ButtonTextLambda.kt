/*
 * Renders a button's label text in one of four styles chosen by kind. Kinds 0 and 1 use the theme
 * label style with 4 dp of vertical padding, in white and in the primary color respectively. Kind
 * 2 and every other value use a centered button text style in the primary color.
 */
package app.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTextStyles
import theme.LocalAppTypography

class ButtonTextLambda(val text: String, val kind: Int) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        when (kind) {
            0 -> {
                val modifier = Modifier.padding(top = 4.dp, bottom = 4.dp)
                val style = LocalAppTypography.current.label
                Text(text, modifier = modifier, color = Color.White, style = style)
            }
            1 -> {
                val modifier = Modifier.padding(top = 4.dp, bottom = 4.dp)
                val style = LocalAppTypography.current.label
                val color = LocalAppColors.current.primary
                Text(text, modifier = modifier, color = color, style = style)
            }
            2 -> {
                val color = LocalAppColors.current.primary
                // buttonStyles is read through first and second: kind 2 takes second and the
                // default branch takes first, each cast to TextStyle.
                val style = LocalAppTextStyles.current.buttonStyles.second as TextStyle
                Text(text, color = color, textAlign = TextAlign.Center, style = style)
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, so kind 3 and kind -1 both get the
                // first button style.
                val color = LocalAppColors.current.primary
                val style = LocalAppTextStyles.current.buttonStyles.first as TextStyle
                Text(text, color = color, textAlign = TextAlign.Center, style = style)
            }
        }
    }
}
