/*
 * Unwraps each upstream value as DataStore Preferences and passes downstream the opened-story
 * value stored for this id, or null when it is unset; a non-Preferences value throws on the cast.
 */
package islam.galrivio.domain.usecase

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import payment.openedStoryKey

class OneDayAgoCollector(
    private val downstream: FlowCollector<Long?>,
    private val id: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as Preferences)[openedStoryKey(id)])
    }
}
