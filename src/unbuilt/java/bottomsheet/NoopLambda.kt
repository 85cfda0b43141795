/*
 * Singleton four-argument lambda that ignores its ColumnScope, back stack entry, Composer and
 * change flags and returns Unit, so it emits no UI.
 */
package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

/**
 * دالة فارغة لا تعرض أي محتوى
 */
object NoopLambda : Lambda<Unit>(4), (ColumnScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: NavBackStackEntry, p3: Composer, p4: Int) = Unit
}
