/*
 * DrawScope callback that calls P.P0_2.e twice with the same stroke width: first with 1.0 and
 * trackColor, then with progress and color.
 */
package app.compose.material

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawStrokeLambda(
    trackColor: Color,
    color: Color,
    progress: Float,
) : Function1<DrawScope, Unit> {
    val trackColor: Color = trackColor
    val progress: Float = progress
    val color: Color = color

    override fun invoke(drawScope: DrawScope) {
        // The width is read from size.height on every invoke, so it follows the current height; a
        // 4 px tall area gives width 4.
        val currentStrokeWidth = drawScope.size.height
        P.P0_2.e(drawScope, 1.0f, trackColor, currentStrokeWidth)
        P.P0_2.e(drawScope, progress, color, currentStrokeWidth)
    }
}
