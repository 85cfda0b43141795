/*
 * Describes a place by region names, country code, time zone and nested coordinates; every field
 * accepts null.
 */
package islam.galrivio.donate.api.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PlacemarkInfo(
    val timeZone: String?,
    val subAdministrativeArea: String?,
    val location: LocationInfo?,
    val isoCountryCode: String?,
    val administrativeArea: String?,
    val locality: String?,
)
