/*
 * Describes one marketing banner for kotlinx serialization: id, image, target link, plus optional
 * placemark lists and flags that stay null when absent.
 */
package islam.galrivio.data.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BannerDataModel(
    var id: String,
    var timeInterval : String? = null,
    var inPlacemark : List<MarketingPlacemarkDataModel>? = null,
    var outPlacemark : List<MarketingPlacemarkDataModel>? = null,
    var imageURL: String,
    var url: String,
    var isHidden : Boolean? = null,
    var openInApp : Boolean? = null
)
