/*
 * Restart lambda that keeps the sheet layout's arguments as fields; each invoke calls fc.d_2.g
 * again with those same arguments and the Composer it receives.
 */
package bottomsheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * دالة إعادة تركيب تخطيط الورقة السفلية بالوسائط الملتقطة
 */
class SheetContentLambda(
    @JvmField val navigator: Q.i,
    @JvmField val modifier: i0.l_2,
    @JvmField val shape: J.d_2,
    @JvmField val elevation: Float,
    @JvmField val backgroundColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val scrimColor: Long,
    @JvmField val content: d0.a_2,
    changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Both the constructor's changed value and the incoming one are ignored; flags always come
        // from the fixed constant through updateChangedFlags, so every call passes the same flags
        // whatever the caller reports.
        val changedFlags = updateChangedFlags(12607497)
        fc.d_2.g(
            navigator,
            modifier,
            shape,
            elevation,
            backgroundColor,
            contentColor,
            scrimColor,
            content,
            composer,
            changedFlags
        )
    }
}
