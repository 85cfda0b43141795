/*
 * Widget composables: a row with the "Place" label, a gap and an icon, and a 24 dp access-location
 * icon tinted with the theme's on-secondary-container colour.
 */
package islam.galrivio.prayertimewidget.internal

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import app.ui.components.AppText
import app.ui.theme.LocalAppTypography
import app.ui.theme.LocalThemeColors

internal object WidgetComposables {
    
    internal val PlaceWidgetContent = @Composable {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The label is styled with medium body typography and the on-background colour from
            // the current theme.
            AppText(
                text = "Place", 
                style = LocalAppTypography.current.body.medium,
                color = LocalThemeColors.current.getOnBackground(),
            )
            // Adds a 4 dp horizontal gap between the label and the icon.
            Spacer(modifier = Modifier.width(4.dp))

            DrawIcon()
        }
    }

    /**
     * contentDescription is null, so accessibility services treat this icon as decorative.
     */
    internal val AccessIconContent = @Composable { text: String ->
        Icon(
            painter = painterResource(DrawableIds.icon_access_location),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalThemeColors.current.getOnSecondaryContainer()
        )
    }
}
