/*
 * Serializable record of one service, bundling its icon, text map, color, url, placemark lists,
 * languages and tags.
 */
package islam.galrivio.services.domain.model

import kotlinx.serialization.Serializable

/**
 * Only timeInterval has a default, so decoding needs every other key, even the nullable ones.
 */
@Serializable
data class ServiceDataModel (
    var id: String,
    var timeInterval: String? = null,
    var icon: ServiceIconDataModel,
    var text: Map<String, String>,
    var color: ServiceColorDataModel,
    var url: ServiceUrlDataModel,
    var inPlacemark: List<ServiceMarketingPlacemarkDataModel>?,
    var outPlacemark: List<ServiceMarketingPlacemarkDataModel>?,
    var supportLanguages: List<String>?,
    var tags: List<String>?,
)
