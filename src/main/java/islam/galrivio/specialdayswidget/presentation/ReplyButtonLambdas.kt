/*
 * Holds two prebuilt composable slots for a reply button: one with only a reply icon, and one row
 * with a gift icon, an 8dp gap and a single-line congratulate label. Both read the theme's scrim
 * colour from LocalThemeColors when they compose, so they pick up a theme change without taking
 * any parameters. The label style is the typography's button style passed through scaledTextStyle.
 */
package islam.galrivio.specialdayswidget.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import islam.islamapp.R
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import ui.resolveTextStyle as scaledTextStyle

/**
 * Since this is an object, each lambda is created once and every caller receives the same
 * instance.
 */
internal object ReplyButtonLambdas {
    /**
     * No size modifier, so the icon keeps Icon's default size; the null contentDescription gives
     * it no accessibility label of its own.
     */
    val lambda1: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_reply),
            contentDescription = null,
            tint = LocalThemeColors.current.scrim
        )
    }
    /**
     * Иконка подарка 16dp, отступ 8dp и однострочный текст поздравления.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icon_gift),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = LocalThemeColors.current.scrim
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.congratulate),
            modifier = Modifier.padding(top = 0.dp, bottom = 0.dp),
            color = LocalThemeColors.current.scrim,
            maxLines = 1,
            style = scaledTextStyle(LocalAppTypography.current.button)
        )
    }
}
