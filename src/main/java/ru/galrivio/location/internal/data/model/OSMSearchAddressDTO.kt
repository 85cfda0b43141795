/*
 * Holds the address part of a search result that Gson parses from JSON.
 */
package ru.galrivio.location.internal.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so any key that is absent reads as null.
 */
data class OSMSearchAddressDTO(
    @b_2("country") val country: String?,
    @b_2("country_code") val countryCode: String?,
    @b_2("ISO3166-2-lvl4") val iso: String?,
    @b_2("postcode") val postcode: String?,
    @b_2("region") val region: String?,
    @b_2("state") val state: String?,
    @b_2("city") val city: String?,
    @b_2("county") val county: String?,
)
