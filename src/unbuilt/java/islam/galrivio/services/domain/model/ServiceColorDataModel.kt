/*
 * Light and dark strings, both required when decoded by kotlinx.serialization because neither has
 * a default.
 */
package islam.galrivio.services.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ServiceColorDataModel(
    val light: String,
    val dark: String
)
