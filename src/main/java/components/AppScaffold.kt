/*
 * Builds a full-screen column with a 56dp top bar row above a content box that fills the remaining
 * height. The bar's parts come from TopBarState: the back button appears only when
 * navigationAction is set, and the title only when title is set. A state with neither leaves an
 * empty 56dp strip.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColorsDefaults
import common.BackButton
import topbar.TopBarState

/**
 * A screen on [backgroundColor]: the top bar that [topBar] describes (a back button when it has a
 * navigation action, then its title when it has one), and [content] below it.
 */
@Composable
fun AppScaffold(
    backgroundColor: Color = ThemeColorsDefaults.localThemeColors.current.background,
    topBar: TopBarState,
    content: @Composable () -> Unit
) {
    // The colors for the bar are read once here, separately from backgroundColor, which only
    // defaults to this theme's background.
    val colors = ThemeColorsDefaults.localThemeColors.current
    Column(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val action = topBar.navigationAction
            if (action != null) {
                BackButton(null, action.onClick, colors.icon)
            }
            val title = topBar.title
            if (title != null) {
                // The start padding is 16dp only when there is no back button, because otherwise
                // the button already occupies the start edge; the title stays on one line and ends
                // with an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = if (action == null) 16.dp else 0.dp, end = 16.dp),
                    color = colors.topBarContent,
                    style = LocalTypographyHolder.localTypography.current.topBarTitle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // weight(1f) gives the content all the height left after the 56dp bar, so content using
        // fillMaxSize stops at the bottom instead of overflowing.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            content()
        }
    }
}
