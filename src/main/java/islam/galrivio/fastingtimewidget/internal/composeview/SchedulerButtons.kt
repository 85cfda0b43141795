/*
 * Draws a full-width row holding one schedule icon button whose tint shows whether it is enabled.
 * The caller supplies the click handler and the enabled flag.
 */
package islam.galrivio.fastingtimewidget.internal.composeview

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColorsDefaults.localThemeColors
import islam.islamapp.R

/**
 * The opt-in is needed because LocalMinimumInteractiveComponentEnforcement is an experimental
 * Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DrawSchedulerButtons(
    onClick: () -> Unit = {},
    enabled: Boolean = false,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Turning enforcement off keeps Material from padding the button out to its minimum
        // touch-target size, so the row stays close to the 30dp icon height.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            IconButton(
                onClick = onClick,
                enabled = enabled
            ) {
                val colorIcon = if(enabled) localThemeColors.current.scrim
                else localThemeColors.current.surfaceContainer
                Icon(
                    painter = painterResource(R.drawable.icon_schedule),
                    contentDescription = null,
                    tint = colorIcon,
                    modifier = Modifier.size(30.dp),
                )
            }
        }
    }
}
