/*
 * Returns a pixel value from the captured Density. Variant 0 converts
 * androidx.compose.material.a_2.b, and any other variant converts 125.dp, which gives 250 px at
 * density 2.
 */
package app.compose.material

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class DensityDimensionLambda(
    val min: Density,
    val variant: Int,
) : Function0<Float> {
    override fun invoke(): Float = when (variant) {
        0 -> min.run { androidx.compose.material.a_2.b.toPx() }
        else -> min.run { 125.dp.toPx() }
    }
}
