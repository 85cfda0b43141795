/*
 * DrawScope callback that first calls P.P0_2.d with 0, 360 and trackColor. It then reads four
 * w.F_2 holders through .d.value on every invoke and combines them into a start angle and sweep
 * for a second call with color.
 */
package app.compose.material

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.abs
import kotlin.math.max

class RingDrawer(
    val trackColor: Color,
    val stroke: Stroke,
    val strokeWidth: Float,
    val color: Color,
    val currentRotation: w.F_2,
    val endAngle: w.F_2,
    val startAngle: w.F_2,
    val baseRotation: w.F_2,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        P.P0_2.d(drawScope, 0.0f, 360.0f, trackColor, stroke)

        // The rotation value is truncated to Int, multiplied by 216, then taken mod 360: 1 gives
        // 216, 2 gives 432 % 360 = 72, and 5 gives 0.
        val rotationOffset = (currentRotation.d.value as Number).toInt() * 216.0f % 360.0f
        val end = (endAngle.d.value as Number).toFloat()
        // abs makes the order of start and end irrelevant: start 10 with end 250, and start 250
        // with end 10, both give 240.
        val sweep = abs(end - (startAngle.d.value as Number).toFloat())
        val offset = (baseRotation.d.value as Number).toFloat() + (rotationOffset + -90.0f)
        val arcStart = (startAngle.d.value as Number).toFloat() + offset
        // Only non-Butt caps shift the start. With strokeWidth 8 and P.P0_2.c of 40 the radius is
        // 20, giving 8 / 20 * 57.29578 / 2 ≈ 11.46 degrees.
        val capAdjustment = if (stroke.cap == StrokeCap.Butt) {
            0.0f
        } else {
            // Half the stroke width expressed in degrees (57.29578 degrees per radian).
            val radius = P.P0_2.c / 2
            strokeWidth / radius * 57.29578f / 2.0f
        }
        val adjustedStart = capAdjustment + arcStart

        // max keeps the sweep at least 0.1, so equal start and end still produce a nonzero sweep.
        P.P0_2.d(drawScope, adjustedStart, max(sweep, 0.1f), color, stroke)
    }
}
