/*
 * Draws a month navigation row: auto-mirrored arrows on either side of a centred title that takes
 * all the space between them. The arrows only report taps; the caller chooses the new month and
 * supplies the new title.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColorsDefaults

/** A month's [title] between a button to the previous month ([onPrevious]) and one to the next ([onNext]). */
@Composable
fun MonthHeader(title: String, onPrevious: () -> Unit, onNext: () -> Unit) {
    val colors = ThemeColorsDefaults.localThemeColors.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In right-to-left layouts the Row reverses its children and the auto-mirrored icons flip,
        // so the start-edge arrow still points toward the start and still runs onPrevious.
        IconButton(onClick = onPrevious) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null, tint = colors.icon)
        }
        // Because of weight(1f), a long title is confined between the arrows instead of pushing
        // them off screen.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
            style = LocalTypographyHolder.localTypography.current.title,
            textAlign = TextAlign.Center
        )
        IconButton(onClick = onNext) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = colors.icon)
        }
    }
}
