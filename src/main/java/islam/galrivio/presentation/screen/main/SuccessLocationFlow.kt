/*
 * Turns a stream of location results into a stream of successes only, by collecting the upstream
 * through SuccessLocationCollector on each collect call.
 */
package islam.galrivio.presentation.screen.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.galrivio.location.api.model.UpdateLocationResult

class SuccessLocationFlow(
    private val upstream: Flow<UpdateLocationResult>
) : Flow<UpdateLocationResult.Success> {

    override suspend fun collect(collector: FlowCollector<UpdateLocationResult.Success>) {
        upstream.collect(SuccessLocationCollector(collector))
    }
}
