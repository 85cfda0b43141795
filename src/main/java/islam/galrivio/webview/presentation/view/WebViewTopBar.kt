/*
 * Draws a one-row top bar for the web view: the title is clipped to a single line with an
 * ellipsis, a back button sits in the navigation slot and a close button sits among the actions.
 * The two click lambdas are passed straight to the buttons, so the caller decides what back and
 * close do. Colors and title style come from the app's theme composition locals.
 */
package islam.galrivio.webview.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography

@Composable
fun WebViewTopBar(
    title: String?,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    TopAppBar(
        title = {
            Text(
                text = title ?: "",
                color = LocalAppColors.current.topBarContent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.topBarTitle
            )
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.Default.ArrowForward,
                    contentDescription = null
                )
            }
        },
        actions = {
            IconButton(onClick = onCloseClick) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        },
        backgroundColor = LocalAppColors.current.topBarBackground
    )
}
