/*
 * Serializable pairing of a mode string with a string-to-string map.
 */
package islam.galrivio.services.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ServiceUrlDataModel(
    val mode:String,
    val urls:
    Map<String, String>
)
