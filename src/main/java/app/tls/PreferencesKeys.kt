/*
 * Holds a composable frame for dialog sheets: a full-width row with a close button at its end, and
 * the caller's content stacked below it.
 */
package app.tls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.search.ClickAction
import app.ui.theme.ThemeColorsDefaults

object PreferencesKeys {

    /** A dialog sheet's body under a close button that runs [closeState]'s action. */
    @Composable
    fun DialogContainer(closeState: ClickAction, content: @Composable () -> Unit) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // CenterEnd follows layout direction, so the close button moves to the left edge in
            // right-to-left layouts.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                // The button runs the click lambda directly; ClickAction's second value is not
                // read here.
                IconButton(onClick = closeState.click) {
                    // The tint is iconTint, which ThemeColors resolves to onSecondaryContainer;
                    // with no content description the icon carries no spoken label.
                    Icon(Icons.Default.Close, contentDescription = null, tint = ThemeColorsDefaults.localThemeColors.current.iconTint)
                }
            }
            content()
        }
    }
}
