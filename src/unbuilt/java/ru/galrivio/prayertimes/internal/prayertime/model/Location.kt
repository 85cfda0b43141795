/*
 * Serializable mutable record whose latitude, longitude and altitude all default to null, so
 * Location() and input missing any field still decode.
 */
package ru.galrivio.prayertimes.internal.prayertime.model

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var altitude: Double? = null
)
