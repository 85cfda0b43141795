/*
 * Draws a full-width row that pushes a single schedule icon button to its end edge. Tapping the
 * button calls onClick, which does nothing by default. When enabled is false the button ignores
 * taps and its icon turns gray.
 */
package islam.galrivio.prayertimewidget.internal.composeview

import androidx.compose.foundation.layout.Arrangement as k_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import islam.islamapp.R.drawable as DrawableIds
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors

/**
 * The opt-in is needed because LocalMinimumInteractiveComponentEnforcement is marked experimental
 * in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DrawSchedulerButtons(
    onClick: () -> Unit = {},
    enabled: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = k_2.End,
    ) {
        // The icon button keeps its own size instead of the minimum touch target.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            IconButton(
                onClick = onClick,
                enabled = enabled,
            ) {
                Icon(
                    modifier = Modifier.size(30.dp),
                    painter = painterResource(DrawableIds.icon_schedule),
                    contentDescription = null,
                    tint = if (enabled) {
                        LocalThemeColors.current.scrim
                    } else {
                        LocalThemeColors.current.gray500
                    },
                )
            }
        }
    }
}
