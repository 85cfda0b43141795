/*
 * Declares Retrofit suspend calls to an OSM geocoding service. `reverse` turns coordinates into
 * one address DTO, and `search` turns free text into a list of them.
 */
package ru.galrivio.location.internal.data

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import ru.galrivio.location.internal.data.model.OSMReverseDTO

interface OSMService {
    /**
     * Only lat, lon and acceptLanguage have no defaults. `addressdetails=1` asks for the address
     * breakdown that `OSMReverseDTO.toPlacemark` reads.
     */
    @GET("/reverse")
    suspend fun reverse(
        @Header("User-Agent") userAgent: String = "YourAppName/1.0 (contact@example.com)",
        @Query("format") format: String = "json",
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("accept-language") acceptLanguage: String,
        @Query("zoom") zoom: Int = 13,
        @Query("addressdetails") addressDetails: Int = 1
    ): OSMReverseDTO

    /**
     * Unlike `reverse`, this returns a list, so the caller picks an entry before mapping it.
     */
    @GET("/search")
    suspend fun search(
        @Header("User-Agent") userAgent: String = "YourAppName/1.0 (contact@example.com)",
        @Query("q") q: String,
        @Query("accept-language") acceptLanguage: String,
        @Query("format") format: String = "json",
        @Query("addressdetails") addressDetails: Int = 1,
        @Query("featureType") featureType: String = "suburb",
        @Query("dedupe") dedupe: Int = 1
    ): List<OSMReverseDTO>
}
