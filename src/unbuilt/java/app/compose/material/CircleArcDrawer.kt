/*
 * Takes a DrawScope and calls P.P0_2.d twice with the same stroke: first with start 0, sweep 360
 * and trackColor, then with start 270, a progress-scaled sweep and color.
 */
package app.compose.material

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class CircleArcDrawer(
    val progress: Float,
    val trackColor: Color,
    val stroke: Stroke,
    val color: Color,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Progress becomes degrees: 0.25 gives a 90-degree sweep and 1.0 gives a full 360.
        val sweep = progress * 360.0f
        P.P0_2.d(drawScope, 0.0f, 360.0f, trackColor, stroke)
        P.P0_2.d(drawScope, 270.0f, sweep, color, stroke)
    }
}
