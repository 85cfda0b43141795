package bottomsheet

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * دالة مساعدة لجمع التدفق
 */
class StateCollectContinuation(private val owner: Q.i) : suspend (V.l0_2) -> Unit {
    override suspend fun invoke(scope: V.l0_2) {
        // عند عدم الارتباط يُستخدم تدفق بمجموعة فارغة
        val source: Flow<*> = if (owner.d.value) {
            owner.b().e
        } else {
            Hb.b0_2.b(emptySet<NavBackStackEntry>())
        }

        // The source is wrapped in a flow builder and collected into Q.e_2(scope, 0).
        flow<Any?>(FlowMapContinuation(source, owner)).collect(Q.e_2(scope, 0))
    }
}
