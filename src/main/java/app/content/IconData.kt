/*
 * Trailing content that describes an icon as a Compose painter with optional size, padding and
 * tint, each defaulting to null, all listed by toString.
 */
package app.content

import androidx.compose.ui.unit.Dp as e_2
import androidx.compose.ui.graphics.Color as s_2
import androidx.compose.ui.graphics.painter.Painter as b_2

data class IconData(
    val painter: b_2,
    val size: e_2? = null,
    val padding: e_2? = null,
    val tint: s_2? = null,
) : TrailingContent {
    override fun toString(): String {
        return "Icon(painter=$painter, size=$size, padding=$padding, tint=$tint)"
    }
}
