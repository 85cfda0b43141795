/*
 * Holds a country, region, subregion and locality, and checks field by field whether a given
 * location lies within this placemark.
 */
package islam.galrivio.data.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MarketingPlacemarkDataModel(
    var isoCountryCode: String? = null,
    var administrativeArea: String? = null,
    var subAdministrativeArea: String? = null,
    var locality: String? = null,
) {
    // Empty or missing fields of this placemark match any value.
    fun isEqual(
        isoCountryCode: String?,
        administrativeArea: String?,
        subAdministrativeArea: String?,
        locality: String?,
    ): Boolean {
        // Fields are checked from country down to locality, and the first stored value that
        // differs from its argument returns false.
        if (!this.isoCountryCode.isNullOrEmpty() && this.isoCountryCode != isoCountryCode) {
            return false
        }
        if (!this.administrativeArea.isNullOrEmpty() && this.administrativeArea != administrativeArea) {
            return false
        }
        if (!this.subAdministrativeArea.isNullOrEmpty() && this.subAdministrativeArea != subAdministrativeArea) {
            return false
        }
        // For example, with a null stored locality and matching country, any locality passes, even
        // null, while a set locality needs exact, case-sensitive equality.
        return !(!this.locality.isNullOrEmpty() && this.locality != locality)
    }
}
