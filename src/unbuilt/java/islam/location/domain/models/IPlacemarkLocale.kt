/*
 * Holds the name parts of a place as mutable nullable fields, each defaulting to null so any
 * subset may be absent when decoded.
 */
package islam.location.domain.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class IPlacemarkLocale(
    var name: String? = null,
    var country: String? = null,
    var administrativeArea: String? = null,
    var subAdministrativeArea: String? = null,
    var locality: String? = null,
)
