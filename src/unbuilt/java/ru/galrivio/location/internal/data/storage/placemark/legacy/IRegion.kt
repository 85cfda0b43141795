/*
 * Holds a latitude/longitude box given by its northeast and southwest corner coordinates.
 */
package ru.galrivio.location.internal.data.storage.placemark.legacy

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses these four property names as field names.
 */
@Serializable
internal data class IRegion(
    val northeastLat: Double,
    val northeastLng: Double,
    val southwestLat: Double,
    val southwestLng: Double,
)
