/*
 * Supplies the fixed, non-item rows of the settings lazy list as reusable composable lambdas. Each
 * lambda has the LazyItemScope receiver that LazyListScope.item expects, so the settings screen
 * passes them straight in as item content. Defining them once in an object lets every composition
 * reuse the same lambda instances.
 */
package islam.galrivio.presentation.screen.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.ui.theme.LocalThemeHolder.localIcons as LocalThemeTypography
import ui.resolveTextStyle as adaptiveTextStyle

object SettingsLambdas {
    /**
     * Shows the localized settings heading on a single line with 20 dp above and below, so a long
     * translation is cut off with an ellipsis rather than wrapped.
     */
    val title: @Composable LazyItemScope.() -> Unit = {
        val text = stringResource(R.string.settings)
        val style = adaptiveTextStyle(LocalThemeTypography.current.title.medium)
        val colors = LocalThemeColors.current
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 20.dp, bottom = 20.dp),
            color = colors.secondaryContainer,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style,
        )
    }

    /**
     * Placed only between two group cards, whereas bottomSpacer always closes the list; both are
     * currently 24 dp tall.
     */
    val groupSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }
}
