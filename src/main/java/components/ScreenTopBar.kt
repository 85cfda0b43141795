/*
 * Shows a top app bar with no title. Its only content is a back button tinted with the theme's
 * icon colour and laid on the caller's background colour.
 */
package components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColorsDefaults
import common.BackButton

/** A top bar with no title: a back button that runs [backButtonClicked], on [backgroundColor]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenTopBar(
    scrollBehavior: TopAppBarScrollBehavior?,
    backButtonClicked: () -> Unit,
    backgroundColor: Color
) {
    // The same colour is used for the normal and the scrolled container, so the bar keeps one
    // colour when scrollBehavior reports scrolled content; a null scrollBehavior leaves the bar
    // fixed.
    TopAppBar(
        title = {},
        navigationIcon = { BackButton(null, backButtonClicked, ThemeColorsDefaults.localThemeColors.current.icon) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = backgroundColor,
            scrolledContainerColor = backgroundColor
        ),
        scrollBehavior = scrollBehavior
    )
}
