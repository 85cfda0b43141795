package islam.galrivio.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the stored opened timestamp of the story for each preferences snapshot.
class StoryOpenedTransform(
    private val upstream: Flow<Any>,
    private val id: String
) : Flow<Long?> {
    /**
     * Each collect subscribes to upstream anew. Emits null when no timestamp is stored.
     */
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(StoryOpenedCollector(collector, id))
    }
}
