/*
 * Casts each non-null upstream value to Preferences and emits the opened-story value stored for
 * this id, or null when that key is unset.
 */
package islam.galrivio.domain.usecase

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import payment.openedStoryKey

class StoryOpenedCollector(
    private val downstream: FlowCollector<Long?>,
    private val id: String
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        downstream.emit((value as Preferences)[openedStoryKey(id)])
    }
}
