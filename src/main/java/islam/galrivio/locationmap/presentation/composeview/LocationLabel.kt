/*
 * Shows a string resource as themed body text, limited to a few lines.
 */
package islam.galrivio.locationmap.presentation.composeview

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.theme.LocalTypographyHolder.localTypography
import app.ui.theme.ThemeColorsDefaults.localThemeColors

/** The text [text], at most three lines of 24 sp, cut with an ellipsis. */
@Composable
fun LocationLabel(modifier: Modifier = Modifier, @StringRes text: Int) {
    // Colour and base style come from the theme locals at composition time. Only the line height
    // is overridden to 24 sp, so the font size stays the theme's body size.
    Text(
        text = stringResource(text),
        modifier = modifier,
        color = localThemeColors.current.textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = localTypography.current.body.copy(lineHeight = 24.sp),
    )
}
