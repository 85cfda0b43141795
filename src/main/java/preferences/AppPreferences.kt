package preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's DataStore of preferences. Every instance works on the one "AppPreferences" store of
 * the process.
 */
class AppPreferences(context: Context) {

    val dataStore: DataStore<Preferences> = context.appPreferencesStore

    /**
     * The stored flag and each change of it; a flag never written reads as false.
     */
    fun observe(key: Preferences.Key<Boolean>): Flow<Boolean> =
        dataStore.data.map { it[key] ?: false }

    suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }
}

private val Context.appPreferencesStore: DataStore<Preferences> by preferencesDataStore(name = "AppPreferences")
