/*
 * Keeps one nullable placemark in a data store and exposes that store's data flow; set replaces
 * the whole value, null included, then notifies sharing.
 */
package ru.galrivio.location.internal.data.storage.placemark

import android.content.Context
import ru.galrivio.location.api.model.Placemark
import ru.galrivio.location.internal.di.Singleton

@Singleton
class PlacemarkStorage(
    private val applicationContext: Context
) {
    val store = getPlacemarkDataStore(applicationContext)
    val data = store.data

    suspend fun set(placemark: Placemark?) {
        store.updateData { placemark }
        // Runs only after the update has finished.
        getPlacemarkSharing().notifyChanged(applicationContext)
    }
}
