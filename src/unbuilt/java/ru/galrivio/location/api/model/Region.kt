package ru.galrivio.location.api.model

import android.location.Location
import kotlinx.serialization.Serializable

/**
 * Регион с центром и радиусом.
 *
 * @param center Центр региона.
 * @param radius Радиус региона.
 */
@Serializable
data class Region(
    val center: Coordinates,
    val radius: Int,
) {

    /**
     * Содержится ли местоположение в регионе.
     *
     * @param location местоположение.
     */
    operator fun contains(location: Location): Boolean {
        // A one-element array is enough because only the distance is read; the bearings are
        // written only into larger arrays.
        val distance = FloatArray(1)
        Location.distanceBetween(
            center.latitude,
            center.longitude,
            location.latitude,
            location.longitude,
            distance,
        )
        // The distance is in meters, so the radius counts as meters, and a point exactly on the
        // boundary counts as inside.
        return distance.first() <= radius
    }

    /**
     * The default radius is 50 meters.
     */
    companion object {

        /**
         * Создание региона.
         *
         * @param coordinates Координаты центра.
         * @param radius Радиус региона.
         */
        internal fun createRegion(
            coordinates: Coordinates,
            radius: Int = 50,
        ): Region = Region(
            center = coordinates,
            radius = radius,
        )
    }
}
