/*
 * Suspend function object run with a CoroutineScope: it derives a flow from sheetState through
 * helper calls, builds a collector from the back stack entry and the two mutable states, then
 * suspends collecting until the flow completes or is cancelled.
 */
package bottomsheet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

/**
 * تراقب قيم حالة الورقة السفلية وتمررها مع مدخل المكدس إلى الحالتين
 */
class ExpandedStateContinuation(
    private val sheetState: P.F0_2,
    private val entry: NavBackStackEntry,
    private val expandedState: MutableState<*>,
    private val hiddenState: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = Hb.b0_2.i(V.e_2.W(A0.b_2(28, sheetState)))
        val collector = Hb.g_2(entry, expandedState, hiddenState, 5)
        val ref = kotlin.jvm.internal.w_2()

        state.collect(Hb.w_2(ref, collector, 1))
    }
}
