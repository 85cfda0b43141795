/*
 * Keeps the current placemark in memory in front of persistent storage, reading storage only while
 * nothing is cached and writing through to it on every set.
 */
package ru.galrivio.location.internal.data.repository

import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.internal.data.storage.PlacemarkStorage

internal class PlacemarkRepository(

    val storage: PlacemarkStorage,
) {

    private var cachedPlacemark: IPlacemark? = null

    fun getPlacemark(): IPlacemark? {
        return cachedPlacemark ?: storage.getValue()?.also {
            cachedPlacemark = it
            return it
        }
    }

    fun setPlacemark(value: IPlacemark) {
        cachedPlacemark = value
        storage.setValue(value)
    }
}
