/*
 * Serializable mutable record: fajr and isha Doubles must be present when decoded, while imsak and
 * the sync flag may be omitted and then default to null.
 */
package ru.galrivio.prayertimes.internal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FixedOffsetConfig(
    var fajrMinutes: Double,
    var ishaMinutes: Double,
    var imsakMinutes: Double? = null,
    var syncIshaWithFajr: Boolean? = null
)
