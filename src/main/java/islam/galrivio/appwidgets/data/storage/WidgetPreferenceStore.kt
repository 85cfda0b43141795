/*
 * Wraps the app's preferences DataStore in generic typed accessors. Reads return a Flow that emits
 * again on every change, and writes and removals run as suspending edits.
 */
package islam.galrivio.appwidgets.data.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WidgetPreferenceStore(
    val context: Context,
) {
    val dataStore: DataStore<Preferences> = context.dataStore

    /**
     * A stored value always wins over defaultValue, and after removeValue the Flow emits the
     * default again.
     */
    fun <T> getValue(
        key: Preferences.Key<T>,
        defaultValue: T,
    ): Flow<T> = dataStore.data.map { prefs -> prefs[key] ?: defaultValue }

    suspend fun <T> removeValue(key: Preferences.Key<T>) {
        dataStore.edit { prefs -> prefs.remove(key) }
    }

    suspend fun <T> setValue(
        key: Preferences.Key<T>,
        newValue: T,
    ) {
        dataStore.edit { prefs -> prefs[key] = newValue }
    }
}
