/*
 * Leading row content that names an icon by integer resource id, with nullable size, padding and
 * tint.
 */
package app.content

import androidx.compose.ui.unit.Dp as e_2
import androidx.compose.ui.graphics.Color as s_2
import row.LeadingContent

data class IconRowCell(
    val iconRes: Int,
    val size: e_2?,
    val padding: e_2?,
    val iconTint: s_2?
) : LeadingContent()
