package islam.galrivio.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the stored opened timestamp (epoch seconds) of the story for each preferences snapshot.
class OneDayAgoTransform(
    private val upstream: Flow<Any?>,
    private val id: String
) : Flow<Long?> {
    /**
     * Each collect re-subscribes upstream. Emits null for a story never opened.
     */
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(OneDayAgoCollector(collector, id))
    }
}
