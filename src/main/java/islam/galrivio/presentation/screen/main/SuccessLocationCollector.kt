/*
 * Forwards only successful location results to the wrapped collector and silently drops every
 * other result, narrowing the type for downstream code.
 */
package islam.galrivio.presentation.screen.main

import kotlinx.coroutines.flow.FlowCollector
import ru.galrivio.location.api.model.UpdateLocationResult

class SuccessLocationCollector(
    private val collector: FlowCollector<UpdateLocationResult.Success>
): FlowCollector<UpdateLocationResult> {

    override suspend fun emit(value: UpdateLocationResult) {
        if (value is UpdateLocationResult.Success) {
            collector.emit(value)
        }
    }
}
