/*
 * Keeps at most one RecurrentDataModel as a JSON string under a single key in the DataStore of
 * AppPreferences. set writes it, delete removes it, localRecurrentModel streams the decoded value
 * and hasRecurrent tests for the key.
 */
package islam.galrivio.data.models

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import preferences.AppPreferences

class RecurrentStorage(val appPreferences: AppPreferences) {
    companion object {
        private val RECURRENT_PAYMENT = stringPreferencesKey("recurrentPayment")
    }

    // Stored JSON that can't be decoded is reported as no model
    val localRecurrentModel: Flow<RecurrentDataModel?> =
        appPreferences.dataStore.data
            .map { it[RECURRENT_PAYMENT] }
            .map { json ->
                json?.let {
                    runCatching {
                        Json { ignoreUnknownKeys = true }.decodeFromString(RecurrentDataModel.serializer(), it)
                    }.getOrNull()
                }
            }

    /**
     * Blocks the calling thread until DataStore gives its first snapshot. It checks only that the
     * key exists, so it can return true while localRecurrentModel emits null for JSON that can't
     * be decoded.
     */
    fun hasRecurrent(): Boolean = runBlocking {
        appPreferences.dataStore.data.map { it.contains(RECURRENT_PAYMENT) }.first()
    }

    suspend fun set(model: RecurrentDataModel) {
        // encodeDefaults writes fields that hold default values too, so the stored JSON lists
        // every property.
        val json = Json { encodeDefaults = true }.encodeToString(RecurrentDataModel.serializer(), model)
        appPreferences.dataStore.edit { it[RECURRENT_PAYMENT] = json }
    }

    suspend fun delete() {
        appPreferences.dataStore.edit { it.remove(RECURRENT_PAYMENT) }
    }
}
