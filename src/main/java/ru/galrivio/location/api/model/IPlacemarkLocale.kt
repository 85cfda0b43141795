package ru.galrivio.location.api.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Сведения по локали на поделюче.
 *
 * @param name [String] Название локали.
 * @param country [String] Название страны.
 */
@Keep
@Serializable
data class IPlacemarkLocale(
    var name: String? = null,
    var country: String? = null,
    var administrativeArea: String? = null,
    var subAdministrativeArea: String? = null,
    var subLocality: String? = null,
    var locality: String? = null
)
