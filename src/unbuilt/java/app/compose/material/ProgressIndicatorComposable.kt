/*
 * Composable lambda that calls P.P0_2.b with the captured modifier, color, strokeWidth, trackColor
 * and flags, plus the composer. Its changed mask comes from the captured changedFlags rather than
 * a constant.
 */
package app.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ProgressIndicatorComposable(
    val modifier: Modifier,
    val color: Color,
    val strokeWidth: Dp,
    val trackColor: Color,
    val flags: Int,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // changedFlags or 1 forces the lowest bit on: 6 becomes 7, while 7 stays 7.
        P.P0_2.b(
            modifier,
            color,
            strokeWidth,
            trackColor,
            flags,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
