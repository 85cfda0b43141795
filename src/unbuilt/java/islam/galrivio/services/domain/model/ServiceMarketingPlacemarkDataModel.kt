/*
 * A serializable location filter made of country code, administrative area, sub-area and locality;
 * isEqual checks a candidate location against it, with null or empty fields acting as wildcards.
 */
package islam.galrivio.services.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ServiceMarketingPlacemarkDataModel(
    var isoCountryCode:String?  = null,
    var administrativeArea:String?  = null,
    var subAdministrativeArea:String?  = null,
    var locality:String?  = null,
)
{
    /**
     * Example: with only isoCountryCode "EG" set, any candidate whose code is exactly "EG" matches
     * whatever its other fields are, and comparisons are case-sensitive.
     */
    fun isEqual(otherIsoCountryCode:String?, administrativeArea:String?,
        subAdministrativeArea:String?,
        locality:String?
    ): Boolean {
        if (!this.isoCountryCode.isNullOrEmpty() && this.isoCountryCode != otherIsoCountryCode) {
            return false
        }
        if (!this.administrativeArea.isNullOrEmpty() && this.administrativeArea != administrativeArea) {
            return false
        }
        if (!this.subAdministrativeArea.isNullOrEmpty() && this.subAdministrativeArea != subAdministrativeArea) {
            return false
        }
        if (!this.locality.isNullOrEmpty() && this.locality != locality) {
            return false
        }

        return true
    }
}
