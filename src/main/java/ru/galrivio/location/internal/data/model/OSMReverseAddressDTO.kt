/*
 * Gson model of the address object in an OSM response. It maps each JSON key to a nullable String
 * through `SerializedName`, imported as `b_2`. A key missing from a response leaves its field
 * null, which is why the mapper chains these fields with Elvis fallbacks.
 */
package ru.galrivio.location.internal.data.model

import com.google.gson.annotations.SerializedName as b_2

data class OSMReverseAddressDTO(
    @b_2("ISO3166-2-lvl4") val iso: String?,
    @b_2("postcode") val postcode: String?,
    @b_2("country") val country: String?,
    @b_2("country_code") val countryCode: String?,
    @b_2("region") val region: String?,
    @b_2("state") val state: String?,
    @b_2("province") val province: String?,
    @b_2("state_district") val stateDistrict: String?,
    @b_2("county") val county: String?,
    @b_2("suburb") val suburb: String?,
    @b_2("city_district") val cityDistrict: String?,
    @b_2("district") val district: String?,
    @b_2("borough") val borough: String?,
    @b_2("subdivision") val subdivision: String?,
    @b_2("neighbourhood") val neighbourhood: String?,
    @b_2("residential") val residential: String?,
    @b_2("town") val town: String?,
    @b_2("city") val city: String?,
    @b_2("municipality") val municipality: String?,
    @b_2("village") val village: String?,
)
