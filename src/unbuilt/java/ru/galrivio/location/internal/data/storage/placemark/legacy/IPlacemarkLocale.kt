/*
 * Serializable set of place-name fields, each defaulting to null, so input that lacks any of them
 * still decodes.
 */
package ru.galrivio.location.internal.data.storage.placemark.legacy

import kotlinx.serialization.Serializable

@Serializable
internal data class IPlacemarkLocale(
    val name: String? = null,
    val country: String? = null,
    val administrativeArea: String? = null,
    val subAdministrativeArea: String? = null,
    val subLocality: String? = null,
    val locality: String? = null
)
