/*
 * Holds the arguments of a StyledContent.Content call so the composable can be invoked again with
 * the same values.
 */
package app.theme2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.StyledContent

class StyledContentLambda(
    val value: Float,
    val modifier: Modifier,
    val style: DefaultColors,
    val firstContent: u0.b_2,
    val secondContent: u0.b_2,
    val changed: Int,
) : Function2<Any?, Any?, Any?> {

    // Restarts the composable with the captured arguments.
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        composer as Composer
        changedFlags as Int
        StyledContent.Content(
            value,
            modifier,
            style,
            firstContent,
            secondContent,
            composer,
            V.e_2.Z(changed or 1)
        )
        return Unit
    }
}
