/*
 * Composable lambda that passes the captured progress, modifier, color, strokeWidth and
 * trackColor, with the composer, to P.P0_2.a. The changed mask is always updateChangedFlags(3121).
 */
package app.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ProgressIndicatorContent(
    val progress: Float,
    val modifier: Modifier,
    val color: Color,
    val strokeWidth: Dp,
    val trackColor: Color,
    flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        P.P0_2.a(progress, modifier, color, strokeWidth, trackColor, composer, updateChangedFlags(3121))
    }
}
