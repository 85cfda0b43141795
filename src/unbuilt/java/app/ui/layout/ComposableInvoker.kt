/*
 * Captures the arguments of one composable call so that the call can be replayed later with a new
 * Composer. The fields are loosely typed so that both button calls can share them. Each public
 * constructor fixes mode and fills the fields, and invoke casts them back to the types the
 * matching call expects.
 */
package app.ui.layout

import kotlin.jvm.internal.Lambda
import lambda.ComposableLambda
import runtime.Composer
import runtime.updateChangedFlags
import slot.ButtonSlot
import state.ButtonState
import style.ButtonStyle

// Restarts one of two composables: mode 0 calls OutlinedButton, mode 1 calls Button.
internal class ComposableInvoker private constructor(
    @JvmField val mode: Int,
    @JvmField val content: ComposableLambda,
    @JvmField val leading: Any,
    @JvmField val m1: Function<*>,
    @JvmField val m2: Any,
    @JvmField val enabled: Boolean,
    @JvmField val contentInitializer: () -> Unit,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    constructor(
        content: ComposableLambda,
        leading: ComposableLambda,
        m1: ComposableLambda,
        m2: ComposableLambda,
        enabled: Boolean,
        contentInitializer: () -> Unit,
        changed: Int,
    ) : this(0, content, leading, m1, m2, enabled, contentInitializer, changed)

    /**
     * In mode 1, leading holds the ButtonState, m1 the ButtonSlot and m2 the ButtonStyle, so the
     * field names do not match their roles here.
     */
    constructor(
        leading: ButtonState,
        contentInitializer: () -> Unit,
        m1: ButtonSlot,
        m2: ButtonStyle,
        enabled: Boolean,
        content: ComposableLambda,
        changed: Int,
    ) : this(1, content, leading, m1, m2, enabled, contentInitializer, changed)

    /**
     * The Int argument is ignored; the flags come from changed, which was captured at
     * construction.
     */
    override fun invoke(
        composer: Composer,
        ignored: Int,
    ) {
        when (mode) {
            0 -> {
                // Both branches set the lowest bit of changed before passing it through
                // updateChangedFlags.
                val flags = updateChangedFlags(changed or 1)
                OutlinedButton(
                    content,
                    leading as ComposableLambda,
                    m1 as ComposableLambda,
                    m2 as ComposableLambda,
                    enabled,
                    contentInitializer,
                    composer,
                    flags,
                )
            }

            else -> {
                val flags = updateChangedFlags(changed or 1)
                Button(
                    leading as ButtonState,
                    contentInitializer,
                    m1 as ButtonSlot,
                    m2 as ButtonStyle,
                    enabled,
                    content,
                    composer,
                    flags,
                )
            }
        }
    }
}
