/*
 * Ignores its Float argument and returns pixels from the captured Density. Variant 0 converts
 * a_2.a, and any other variant converts 56.dp, which gives 112 px at density 2.
 */
package app.compose.material

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class DensityDpLambda(
    val with: Density,
    val variant: Int,
) : Function1<Float, Float> {
    override fun invoke(value: Float): Float = when (variant) {
        0 -> with.run { androidx.compose.material.a_2.a.toPx() }
        else -> with.run { 56.dp.toPx() }
    }
}
