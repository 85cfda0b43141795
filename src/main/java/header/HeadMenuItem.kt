/*
 * Draws a full-width 56 dp header row with a back button and, only when showMenu is true, a
 * three-dot menu button. Both icons use the theme's icon colour.
 */
package header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColorsDefaults
import common.BackButton
import toolbar.BackNavigation

/** A header with a back button running [backNavigation], and a menu button when [showMenu]. */
@Composable
fun headMenuItem(backNavigation: BackNavigation, showMenu: Boolean, onMenuClick: () -> Unit = {}) {
    // The colours are read once and shared by both icons.
    val colors = ThemeColorsDefaults.localThemeColors.current
    Row(modifier = Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        // The back action is taken from backNavigation.onBack.
        BackButton(null, backNavigation.onBack, colors.icon)
        // When showMenu is false the menu button is not composed at all, so the empty default for
        // onMenuClick never runs.
        if (showMenu) {
            // The icon has a null contentDescription, so accessibility services get no label for
            // it.
            IconButton(onClick = onMenuClick) { Icon(Icons.Filled.MoreVert, contentDescription = null, tint = colors.icon) }
        }
    }
}
