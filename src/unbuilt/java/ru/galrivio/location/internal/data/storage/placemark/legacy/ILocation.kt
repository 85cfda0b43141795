/*
 * Serializable coordinate triple in which altitude is optional and becomes null when the input
 * omits it.
 */
package ru.galrivio.location.internal.data.storage.placemark.legacy

import kotlinx.serialization.Serializable

@Serializable
internal data class ILocation(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double? = null
)
