/*
 * Immutable place record: Double latitude and longitude, Int altitude, plus five string fields.
 */
package app.model2

data class PlacemarkDataModel (
    val administrative_area: String,
    val altitude: Int,
    val iso_country_code: String,
    val latitude: Double,
    val locality: String,
    val longitude: Double,
    val sub_administrative_area: String,
    val timeZone: String
)
