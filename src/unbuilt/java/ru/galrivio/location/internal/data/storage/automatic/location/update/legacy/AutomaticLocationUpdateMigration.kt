/*
 * Moves a legacy boolean from the location preferences DataStore into the nullable
 * AutomaticLocationUpdate store as a DataStore migration. shouldMigrate, migrate and cleanUp each
 * work on the preferences entry under VALUE_KEY. DataStore calls them in that order, and calls
 * cleanUp only once the migrated value has been written.
 */
package ru.galrivio.location.internal.data.storage.automatic.location.update.legacy

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import ru.galrivio.location.internal.data.model.AutomaticLocationUpdate
import ru.galrivio.location.internal.data.storage.getLocationStorageDataStore

internal class AutomaticLocationUpdateMigration(
    private val context: Context,
) : DataMigration<AutomaticLocationUpdate?> {

    override suspend fun shouldMigrate(currentData: AutomaticLocationUpdate?): Boolean {
        // Any existing value in the new store skips the migration, even if the legacy key is still
        // present.
        if (currentData != null) return false
        val prefs = context.getLocationStorageDataStore().data.first()
        return prefs[VALUE_KEY] != null
    }

    override suspend fun migrate(currentData: AutomaticLocationUpdate?): AutomaticLocationUpdate? {
        val prefs = context.getLocationStorageDataStore().data.first()
        // If the key is gone when this runs, the new store is left null. The timestamp is the
        // migration time, not when the legacy value was saved.
        val legacyValue = prefs[VALUE_KEY] ?: return null
        return AutomaticLocationUpdate(
            value = legacyValue,
            lastUpdateTimeMillis = System.currentTimeMillis(),
        )
    }

    override suspend fun cleanUp() {
        context.getLocationStorageDataStore().edit { it.remove(VALUE_KEY) }
    }

    private companion object {
        val VALUE_KEY = booleanPreferencesKey("automatic_update_location_key")
    }
}
