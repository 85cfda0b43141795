/*
 * Fills a button's row with a label whose text and color follow the enabled flag. When enabled it
 * shows enabledText in the theme's accent color. Otherwise it shows a 16 dp icon, a 4 dp gap and
 * disabledText, with the icon and text both in the inactive color. The label always uses the
 * theme's label style forced to medium weight.
 */
package app.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors

class TextButtonLambda(val enabledText: String, val disabledText: String, val enabled: Boolean) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The disabled state is prefixed with an icon.
        if (!enabled) {
            Icon(
                painter = painterResource(2131165629),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = LocalAppColors.current.inactive
            )
            Spacer(Modifier.width(4.dp))
        }
        val text = if (enabled) enabledText else disabledText
        // copy keeps every other property of the theme's label style and overrides only the font
        // weight.
        val style = LocalAppTypography.current.label.copy(fontWeight = FontWeight.Medium)
        val color = if (enabled) {
            LocalAppColors.current.accent
        } else {
            LocalAppColors.current.inactive
        }
        Text(text, color = color, style = style)
    }
}
