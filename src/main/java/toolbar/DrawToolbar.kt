/*
 * Draws a fixed 56dp toolbar row, with a back button followed by a one-line title, in theme
 * colours on a background the caller gives.
 */
package toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColorsDefaults
import common.BackButton

/** A toolbar on [color]: a back button that runs [backButtonPressAction], then [title]. */
@Composable
fun DrawToolbar(title: String, backButtonPressAction: () -> Unit, color: Color) {
    // The background is applied after the height, so it fills exactly the 56dp row.
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).background(color),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BackButton(null, backButtonPressAction, ThemeColorsDefaults.localThemeColors.current.icon)
        // maxLines = 1 clips a long title instead of letting the bar grow, since no overflow style
        // is set.
        Text(
            text = title,
            color = ThemeColorsDefaults.localThemeColors.current.textPrimary,
            style = LocalTypographyHolder.localTypography.current.title,
            maxLines = 1
        )
    }
}
