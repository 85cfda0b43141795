/*
 * Turns an Android Location into a Placemark by reverse geocoding, and runs text searches, both
 * through one GeocoderApi backend chosen once at construction from the vendor the context
 * resolves. resolvePlacemark asks the backend in English and, for the Android backend, also in the
 * system language at the same time. aggregatePlacemark then merges both answers into a single
 * Placemark with coordinates, a time zone, an optional region and per-locale names. reverse and
 * search wrap each backend call in an optional performance trace, turn ordinary exceptions into
 * Result.failure and rethrow cancellation.
 */
package ru.galrivio.location.api

import android.content.Context
import android.location.Location
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.galrivio.location.api.LocationManager.Companion.instant
import ru.galrivio.location.api.model.Coordinates
import ru.galrivio.location.api.model.GeocoderVendor
import ru.galrivio.location.api.model.Placemark
import ru.galrivio.location.api.model.PlacemarkLocale
import ru.galrivio.location.api.model.Region
import ru.galrivio.location.internal.di.Singleton
import ru.galrivio.location.internal.geocoder.AndroidGeocoder
import ru.galrivio.location.internal.geocoder.GeocoderApi
import ru.galrivio.location.internal.geocoder.OsmGeocoder
import ru.galrivio.location.internal.utils.resolveGeocoderVendor
import unnamed.o13
import unnamed.o88
import unnamed.u13
import unnamed.v13
import unnamed.w13
import unnamed.ze6

@Singleton
internal class GeocoderManager(context: Context, private val iaTimeZone: u13) {

    /**
     * Declared before geocoder on purpose: property initializers run in order, and the geocoder
     * initializer reads vendor.
     */
    val vendor: GeocoderVendor = context.resolveGeocoderVendor()

    private val geocoder: GeocoderApi = when (vendor) {
        GeocoderVendor.ANDROID -> {
            AndroidGeocoder(context)
        }
        GeocoderVendor.OSM -> {
            OsmGeocoder()
        }
    }

    /**
     * Runs after vendor and geocoder are set, so both are ready when they are logged.
     */
    init {
        val logger = ze6.h
        val vendorName = vendor.name
        logger.u("Geocoder vendor name", vendorName)
        logger.u("Geocoder vendor version", GeocoderVendor.version(vendor, context))
    }

    /**
     * Backend errors never escape here: reverse turns them into failures, and getOrNull maps a
     * failure or a null placemark to null. Only cancellation propagates.
     */
    internal suspend fun resolvePlacemark(location: Location): Placemark {
        val systemLocale = Locale.getDefault()
        var enUsPlacemark: Placemark? = null
        var localePlacemark: Placemark? = null
        when (geocoder) {
            is AndroidGeocoder -> {
                // Only the language is compared, so a system locale of en-GB or en-US skips the
                // second query.
                val isSystemEnglish = systemLocale.language == Locale.ENGLISH.language
                // coroutineScope returns only when both queries finish, and cancels the sibling if
                // one of them throws.
                val (enUsResult, localeResult) = coroutineScope {
                    val placemarkENDeferred = async {
                        reverse(location, Locale.ENGLISH)
                    }
                    val placemarkLocaleDeferred = if (isSystemEnglish) {
                        null
                    } else {
                        async {
                            reverse(location, systemLocale)
                        }
                    }
                    placemarkENDeferred.await() to placemarkLocaleDeferred?.await()
                }
                enUsPlacemark = enUsResult.getOrNull()
                localePlacemark = localeResult?.getOrNull()
            }
            is OsmGeocoder -> {
                // This backend is queried in English only, so localePlacemark stays null and no
                // region is built later.
                enUsPlacemark = reverse(location, Locale.ENGLISH).getOrNull()
            }
        }
        return aggregatePlacemark(location, enUsPlacemark, localePlacemark)
    }

    fun aggregatePlacemark(
        location: Location,
        enUsPlacemark: Placemark?,
        localePlacemark: Placemark?,
    ): Placemark {
        // The English result's location wins, then the localized one, then the input location.
        val aggregateLocation = enUsPlacemark?.location ?: localePlacemark?.location ?: location
        // The third coordinate component is always 0.0, whatever the source location holds.
        val aggregateCoordinates = Coordinates(aggregateLocation.latitude, aggregateLocation.longitude, 0.0)
        // Localized entries go in first and English entries are merged after them. For a tag
        // present in both, filledFrom gets (localized, English). Example: if the localized
        // locality is null and the English locality is "X", the merged locality becomes "X".
        val aggregateLocales = buildMap<String, PlacemarkLocale> {
            localePlacemark?.locales?.let { putAll(it) }
            enUsPlacemark?.locales?.forEach { (tag, locale) ->
                merge(tag, locale, ::filledFrom)
            }
        }
        // Looks up the "tzid" of the single time zone area that contains the location
        val timeZone = iaTimeZone as w13
        val timeZoneIdResult: Result<String> = if (!timeZone.b) {
            Result.failure(o13())
        } else {
            try {
                // With no match, first() throws NoSuchElementException, and the catch below turns
                // that into "Time zone not found." A non-String tzid fails the same way.
                val features = timeZone.c.value.filter { o88.d(it.c, aggregateLocation) }
                if (features.size > 1) {
                    Result.failure(v13("More than one result."))
                } else {
                    Result.success(features.first().b["tzid"] as String)
                }
            } catch (e: Throwable) {
                Result.failure(v13("Time zone not found."))
            }
        }
        // If the id is invalid, ZoneId.of throws and mapCatching turns that into a failure. Any
        // failure falls back to the device's default zone.
        val aggregateTimeZoneId = timeZoneIdResult
            .mapCatching { ZoneId.of(it) }
            .getOrDefault(ZoneId.systemDefault())
        // A region is built only when both placemarks exist, using 100 as the radius. With one or
        // no placemark, aggregateRegion is null.
        val regionRadiusKm = if (localePlacemark == null || enUsPlacemark == null) null else 100
        val aggregateRegion = regionRadiusKm?.let { Region.createRegion(aggregateCoordinates, it) }
        // The English country code is preferred, unlike names, where the localized value wins.
        val countryCode = enUsPlacemark?.countryCode ?: localePlacemark?.countryCode
        val aggregateInstant = aggregateLocation.instant
        return Placemark(
            countryCode,
            aggregateCoordinates,
            aggregateTimeZoneId,
            aggregateRegion,
            aggregateLocales,
            aggregateInstant,
        )
    }

    /**
     * Each field takes the localized value when it is non-null and falls back to the English value
     * otherwise.
     */
    private fun filledFrom(localeLocale: PlacemarkLocale, enUsLocale: PlacemarkLocale): PlacemarkLocale {
        return PlacemarkLocale(
            name = localeLocale.name ?: enUsLocale.name,
            country = localeLocale.country ?: enUsLocale.country,
            administrativeArea = localeLocale.administrativeArea ?: enUsLocale.administrativeArea,
            subAdministrativeArea = localeLocale.subAdministrativeArea ?: enUsLocale.subAdministrativeArea,
            locality = localeLocale.locality ?: enUsLocale.locality,
            subLocality = localeLocale.subLocality ?: enUsLocale.subLocality,
            thoroughfare = localeLocale.thoroughfare ?: enUsLocale.thoroughfare,
            subThoroughfare = localeLocale.subThoroughfare ?: enUsLocale.subThoroughfare,
        )
    }

    suspend fun reverse(location: Location, locale: Locale): Result<Placemark?> {
        val trace = LocationFacade.performance?.startTrace()?.apply {
            set("geocoder_vendor", vendor.name)
            set("language", locale.toLanguageTag())
        }
        return try {
            // Inside with(geocoder) the backend receiver comes first, so this calls
            // GeocoderApi.reverse rather than this method again.
            val placemark = with(geocoder) { reverse(location, locale) }
            trace?.set("status", "success")
            Result.success(placemark)
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates. Every other
            // Exception becomes a failure value for the caller.
            when (e) {
                is CancellationException -> {
                    trace?.set("status", "cancelled")
                    ze6.h.i(e, { "Geocoder reverse cancelled" }, "ru.galrivio.location/GeocoderManager.kt", 105)
                    throw e
                }
                else -> {
                    trace?.set("error", e::class.simpleName.toString())
                    trace?.set("status", "failure")
                    ze6.h.i(
                        e,
                        { "Geocoder reverse error. location = $location, locale = $locale" },
                        "ru.galrivio.location/GeocoderManager.kt",
                        110,
                    )
                    Result.failure(e)
                }
            }
        } finally {
            // The finally block stops the trace on every path, including the rethrown
            // cancellation.
            trace?.stopTrace("ia_location", "geocoder_reverse")
        }
    }

    /**
     * limit defaults to 20 and is passed through unchanged to the backend's search.
     */
    suspend fun search(query: String, locale: Locale, limit: Int = 20): Result<List<Placemark>> {
        val trace = LocationFacade.performance?.startTrace()?.apply {
            set("geocoder_vendor", vendor.name)
            set("language", locale.toLanguageTag())
        }
        return try {
            val placemarks = with(geocoder) { search(query, locale, limit) }
            // The number of results is recorded as a Long trace value, and only on success.
            trace?.set("resultCount", placemarks.size.toLong())
            trace?.set("status", "success")
            Result.success(placemarks)
        } catch (e: Exception) {
            when (e) {
                is CancellationException -> {
                    trace?.set("status", "cancelled")
                    ze6.h.n({ "Geocoder search cancelled" }, "ru.galrivio.location/GeocoderManager.kt", 141)
                    throw e
                }
                else -> {
                    trace?.set("error", e::class.simpleName.toString())
                    trace?.set("status", "failure")
                    ze6.h.i(
                        e,
                        { "Geocoder search error. query = $query, locale = $locale" },
                        "ru.galrivio.location/GeocoderManager.kt",
                        146,
                    )
                    Result.failure(e)
                }
            }
        } finally {
            trace?.stopTrace("ia_location", "geocoder_search")
        }
    }
}
