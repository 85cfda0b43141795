/*
 * Serializable coordinate pair; latitude and longitude may each be null.
 */
package islam.galrivio.donate.api.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationInfo(
    val latitude: Double?,
    val longitude: Double?,
)
