/*
 * Draws a sheet's 48dp top strip: a small rounded drag handle centred at the top in the theme's
 * divider color, plus an optional back button at the start edge, vertically centred.
 */
package appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.ClickAction
import app.ui.theme.ThemeColorsDefaults
import common.BackButton

/**
 * A sheet's top bar: the drag handle, and a back button running [action] when
 * [showClickableIcon].
 */
@Composable
fun topBar(action: ClickAction, showClickableIcon: Boolean) {
    val colors = ThemeColorsDefaults.localThemeColors.current
    Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
        // The handle is 36 by 4dp with a 2dp corner radius, half its height, so both ends come out
        // fully round.
        Box(
            modifier = Modifier.align(Alignment.TopCenter).size(width = 36.dp, height = 4.dp)
                .background(colors.divider, RoundedCornerShape(2.dp))
        )
        if (showClickableIcon) {
            Box(modifier = Modifier.align(Alignment.CenterStart)) {
                // Passing null as the icon makes BackButton fall back to the auto-mirrored back
                // arrow.
                BackButton(null, action.click, colors.icon)
            }
        }
    }
}
