/*
 * Holds a box as northeast and southwest corner coordinates; each field is nullable and defaults
 * to null, so missing corners still decode.
 */
package islam.location.domain.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class IRegion(
    var northeastLat: Double? = null,
    var northeastLng: Double? = null,
    var southwestLat: Double? = null,
    var southwestLng: Double? = null,
)
