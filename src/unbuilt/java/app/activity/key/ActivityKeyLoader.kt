package app.activity.key

import V.p0_2
import android.app.Activity
import app.data.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Reads the first stored value for [preferenceKey] from the data store of the held activity.
 */
internal class ActivityKeyLoader(
    private val activityHolder: p0_2
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Throws ClassCastException if the holder does not currently hold an Activity.
        val activity = activityHolder.b as Activity
        // first() takes one snapshot and stops collecting; absent keys yield null.
        return activity.dataStore.data
            .map { preferences -> preferences[preferenceKey] }
            .first()
    }
}
