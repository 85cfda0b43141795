/*
 * A shared three-argument content lambda for button scopes, used through the companion's single
 * instance.
 */
package app.ui.layout

import foundation.ButtonScope
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerImpl

// Empty content: it draws nothing and only skips its group when nothing changed.
internal class SkippableUpdate : Lambda<Unit>(3), (ButtonScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: ButtonScope,
        composer: Composer,
        changed: Int,
    ) {
        // The check passes only when bit 0x10 is set and bit 0x01 is clear, so 0x10 passes and
        // 0x11 does not. The group is then skipped only while the composer reports skipping.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            }
        }
    }

    companion object {
        @JvmField
        val instance = SkippableUpdate()
    }
}
