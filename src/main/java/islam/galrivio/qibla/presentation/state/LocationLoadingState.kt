/*
 * Shows a theme-accent spinner centred on the whole screen while the qibla screen waits.
 */
package islam.galrivio.qibla.presentation.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors

/** Waiting for the first location and compass readings. */
@Composable
fun LocationLoadingState() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // No progress value is passed, so it spins until the caller switches state.
        CircularProgressIndicator(color = LocalAppColors.current.accent)
    }
}
