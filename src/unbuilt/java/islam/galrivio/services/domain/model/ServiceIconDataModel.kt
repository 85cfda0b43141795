/*
 * Describes a service icon through two nullable sources, localeImage and url.
 */
package islam.galrivio.services.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ServiceIconDataModel (
    val localeImage: String?,
    val url: String?
)
