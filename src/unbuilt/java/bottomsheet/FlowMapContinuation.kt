/*
 * Used as the flow builder body in StateCollectContinuation: collects the captured flow into a
 * collector built from the downstream collector and owner.
 */
package bottomsheet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * دالة مساعدة لتحويل التدفق
 */
class FlowMapContinuation(
    private val flow: Flow<*>,
    private val owner: Q.i
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        flow.collect(Hb.w_2(collector, 7, owner))
    }
}
