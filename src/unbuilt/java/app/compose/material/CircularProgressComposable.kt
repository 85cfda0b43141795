/*
 * Composable lambda that calls P.P0_2.c with the captured progress, modifier, color and
 * trackColor, plus the composer it receives.
 */
package app.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class CircularProgressComposable(
    val progress: Float,
    val modifier: Modifier,
    val color: Color,
    val trackColor: Color,
    flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed mask passed on is always updateChangedFlags(49); neither the incoming
        // changed value nor flags is read.
        P.P0_2.c(progress, modifier, color, trackColor, composer, updateChangedFlags(49))
    }
}
