/*
 * Captures the ten arguments of one ContentLayouts.Layout call, including two Long color values
 * and the content insets, so the call can be repeated. invoke forwards them unchanged and in
 * constructor order, with the composer it receives and a fixed flag value.
 */
package app.ui.layout

import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes [ContentLayouts.Layout] with the captured arguments. */
class ContentLambda(
    @JvmField val modifier: i0.o_2,
    @JvmField val topBar: d0.a_2,
    @JvmField val bottomBar: d0.a_2,
    @JvmField val snackbarHost: d0.a_2,
    @JvmField val floatingActionButton: d0.a_2,
    @JvmField val fabPosition: Int,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val contentInsets: C.a_2,
    @JvmField val content: d0.a_2,
    flags: Int,
) : Lambda<Unit>(2), Function2<V.o_2, Int, Unit> {

    override fun invoke(composer: V.o_2, changed: Int) {
        val updatedFlags = V.e_2.Z(805306759)
        // The argument order matches the constructor's order exactly, with the composer and the
        // flag value appended last, so a reordered parameter in Layout must be changed here too.
        ContentLayouts.Layout(
            modifier,
            topBar,
            bottomBar,
            snackbarHost,
            floatingActionButton,
            fabPosition,
            containerColor,
            contentColor,
            contentInsets,
            content,
            composer,
            updatedFlags,
        )
    }
}
