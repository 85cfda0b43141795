package ru.galrivio.location.api.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Locale's viewport.
 */
@Keep
@Serializable
data class IRegion(
    var northeastLat: Double,
    var northeastLng: Double,
    var southwestLat: Double,
    var southwestLng: Double
)
