/*
 * Gson-mapped record for one place in an OSM-style geocoding response. Every field is nullable and
 * defaults to null, so keys missing from the JSON leave their field null. Coordinates and
 * bounding-box values arrive as strings, and callers must parse them before doing any arithmetic.
 */
package ru.galrivio.location.internal.geocoder.model

import com.google.gson.annotations.SerializedName

data class OsmPlaceDto(
    @SerializedName("place_id") val placeId: Long? = null,
    @SerializedName("licence") val licence: String? = null,
    @SerializedName("osm_type") val osmType: String? = null,
    @SerializedName("osm_id") val osmId: Long? = null,
    @SerializedName("lat") val lat: String? = null,
    @SerializedName("lon") val lon: String? = null,
    @SerializedName("category", alternate = ["class"]) val category: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("place_rank") val placeRank: Int? = null,
    @SerializedName("importance") val importance: Double? = null,
    @SerializedName("addresstype") val addressType: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("address") val address: OsmAddressDto? = null,
    @SerializedName("extratags") val extraTags: Map<String, String>? = null,
    @SerializedName("namedetails") val nameDetails: Map<String, String>? = null,
    @SerializedName("boundingbox") val boundingBox: List<String>? = null,
    @SerializedName("error") val error: String? = null,
)
