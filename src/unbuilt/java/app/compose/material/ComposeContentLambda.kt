/*
 * Composable lambda that passes its seven captured values (title, modifier, leading, trailing,
 * both colors and elevation) and the composer, in that order, to P.B_2.c. The changed mask is
 * always updateChangedFlags(1576375), so the incoming changed value and the flags argument never
 * reach the call.
 */
package app.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ComposeContentLambda(
    val title: d0.a_2,
    val modifier: Modifier,
    val leading: d0.a_2,
    val trailing: d0.a_2,
    val containerColor: Color,
    val contentColor: Color,
    val elevation: Dp,
    flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        P.B_2.c(
            title,
            modifier,
            leading,
            trailing,
            containerColor,
            contentColor,
            elevation,
            composer,
            updateChangedFlags(1576375),
        )
    }
}
