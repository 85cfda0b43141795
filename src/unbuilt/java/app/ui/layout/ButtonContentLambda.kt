/*
 * Holds the arguments of one ContentLayouts.Header call so the same call can be made again, and
 * invoke passes them back in their original order along with the composer it receives.
 */
package app.ui.layout

import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes [ContentLayouts.Header] with the captured arguments. */
class ButtonContentLambda(
    @JvmField val fabPosition: Int,
    @JvmField val topBar: d0.a_2,
    @JvmField val content: d0.a_2,
    @JvmField val snackbar: d0.a_2,
    @JvmField val floatingActionButton: d0.a_2,
    @JvmField val insets: C.r0_2,
    @JvmField val bottomBar: d0.a_2,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<V.o_2, Int, Unit> {

    override fun invoke(composer: V.o_2, changed: Int) {
        // ORing in 1 always sets the lowest bit and leaves the rest of changedFlags alone, so 6
        // becomes 7 and 7 stays 7; V.e_2.Z gets that value and its result is passed on to Header.
        val updatedFlags = V.e_2.Z(changedFlags or 1)
        ContentLayouts.Header(
            fabPosition,
            topBar,
            content,
            snackbar,
            floatingActionButton,
            insets,
            bottomBar,
            composer,
            updatedFlags,
        )
    }
}
