/*
 * Stores the on/off setting for automatic location updates in a DataStore of nullable values and
 * exposes it as a flow. Each write through set records the current time, then notifies
 * getAutomaticLocationUpdateSharing so others learn of the change.
 */
package ru.galrivio.location.internal.data.storage.automatic.location.update

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import ru.galrivio.location.internal.data.model.AutomaticLocationUpdate
import ru.galrivio.location.internal.di.Singleton

@Singleton
class AutomaticLocationUpdateStorage(
    private val applicationContext: Context,
) {

    val store: DataStore<AutomaticLocationUpdate?> =
        getAutomaticLocationUpdateDataStore(applicationContext)

    val data: Flow<AutomaticLocationUpdate?> = store.data

    suspend fun set(value: Boolean) {
        store.updateData {
            AutomaticLocationUpdate(
                value = value,
                lastUpdateTimeMillis = System.currentTimeMillis()
            )
        }
        // This runs only after updateData has returned, so the notification follows a stored
        // value.
        getAutomaticLocationUpdateSharing().notifyChanged(applicationContext)
    }
}
