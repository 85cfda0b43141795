/*
 * Describes a location by country code, administrative area, sub-area and locality, readable by
 * both Gson and kotlinx serialization. It also serves as a filter: isEqual checks a concrete
 * location against it field by field and stops at the first mismatch.
 */
package islam.galrivio.services.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceMarketingPlacemarkDataModel(
    @field:SerializedName("isoCountryCode")
    var isoCountryCode: String? = null,
    @field:SerializedName("administrativeArea")
    var administrativeArea: String? = null,
    @field:SerializedName("subAdministrativeArea")
    var subAdministrativeArea: String? = null,
    @field:SerializedName("locality")
    var locality: String? = null
) {

    // A field that is null or empty matches any value.
    fun isEqual(
        isoCountryCode: String?,
        administrativeArea: String?,
        subAdministrativeArea: String?,
        locality: String?
    ): Boolean {
        // Comparison is exact and case-sensitive, and a set field never matches a null argument,
        // e.g. isoCountryCode "US" against null returns false.
        if (!this.isoCountryCode.isNullOrEmpty() && this.isoCountryCode != isoCountryCode) {
            return false
        }
        if (!this.administrativeArea.isNullOrEmpty() && this.administrativeArea != administrativeArea) {
            return false
        }
        if (!this.subAdministrativeArea.isNullOrEmpty() && this.subAdministrativeArea != subAdministrativeArea) {
            return false
        }
        // E.g. with only locality "Paris" set, any location whose locality is "Paris" matches.
        return this.locality.isNullOrEmpty() || this.locality == locality
    }
}
