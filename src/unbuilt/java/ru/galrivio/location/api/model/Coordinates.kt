/*
 * Serializable latitude and longitude with an optional altitude, stored in each placemark.
 */
package ru.galrivio.location.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?
)
