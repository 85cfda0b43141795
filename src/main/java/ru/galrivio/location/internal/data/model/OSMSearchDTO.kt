/*
 * Holds one search result parsed by Gson, with the same keys as the reverse result except
 * name_details and with an OSMSearchAddressDTO address.
 */
package ru.galrivio.location.internal.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * displayName is declared non-null, yet Gson still leaves it null when the key is absent.
 */
data class OSMSearchDTO(
    @b_2("place_id") val placeId: Long,
    @b_2("licence") val licence: String,
    @b_2("osm_type") val osmType: String,
    @b_2("osm_id") val osmId: Long,
    @b_2("lat") val lat: String,
    @b_2("lon") val lon: String,
    @b_2("class") val mClass: String,
    @b_2("type") val type: String,
    @b_2("place_rank") val placeRank: Int,
    @b_2("importance") val importance: Double,
    @b_2("addresstype") val addressType: String,
    @b_2("name") val name: String?,
    @b_2("display_name") val displayName: String,
    @b_2("address") val address: OSMSearchAddressDTO,
    @b_2("boundingbox") val boundingBox: List<String>,
)
