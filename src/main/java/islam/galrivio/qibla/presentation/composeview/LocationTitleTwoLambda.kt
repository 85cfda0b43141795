/*
 * Holds one stored composable item lambda that draws the no_location title image followed by
 * centered body text from blocked_location_description_device. Because it has the LazyItemScope
 * receiver type, it can be passed to a lazy list item.
 */
package islam.galrivio.qibla.presentation.composeview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalTypography

/**
 * The text color and style are read from the theme locals each time the lambda composes, so theme
 * changes reach it.
 */
internal object LocationTitleTwoLambda {
    internal val content: @Composable LazyItemScope.() -> Unit = {
        DrawLocationTitle(R.drawable.no_location)

        Text(
            text = stringResource(R.string.blocked_location_description_device),
            modifier = Modifier.padding(top = 8.dp),
            color = LocalThemeColors.current.secondaryContainer,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body
        )
    }
}
