/*
 * Turns a coordinate pair or a free-text query into Placemark values through the platform
 * Geocoder. On API 33 and later it uses the callback API and suspends until a listener answers; on
 * older versions it makes the blocking call on the IO dispatcher. Both paths yield a
 * GeocoderResult, so reverse and search share one mapping step: success becomes placemarks, and
 * failure is thrown as an AndroidGeocoderError picked from substrings of the error message.
 * Address.toPlacemark builds each placemark with a single-language entry and the current time.
 */
package ru.galrivio.location.internal.geocoder

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.IOException
import java.time.Instant
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.galrivio.location.api.model.Coordinates
import ru.galrivio.location.api.model.Placemark
import ru.galrivio.location.api.model.PlacemarkLocale
import unnamed.Logger

internal class AndroidGeocoder(private val applicationContext: Context) : GeocoderApi {

    /**
     * Gives both SDK paths one result shape, so the mapping after the branch does not depend on
     * the API level.
     */
    private sealed interface GeocoderResult {
        class Success(val addresses: List<Address>) : GeocoderResult
        class Failure(val errorMessage: String?) : GeocoderResult
    }

    override suspend fun reverse(location: Location, locale: Locale): Placemark? {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Asks for at most one address, and the coroutine waits until onGeocode or onError in
            // asGeocoderListener resumes it.
            suspendCancellableCoroutine { continuation ->
                Geocoder(applicationContext, locale).getFromLocation(location.latitude, location.longitude, 1, asGeocoderListener(continuation))
            }
        } else {
            // The blocking lookup runs on the IO dispatcher so the calling thread is not held. A
            // null list is treated as empty, and an IOException becomes a Failure carrying its
            // message; other exceptions propagate unchanged.
            withContext(Dispatchers.IO) {
                try {
                    @Suppress("DEPRECATION") // No new method.
                    val result = Geocoder(applicationContext, locale).getFromLocation(location.latitude, location.longitude, 1) ?: emptyList()

                    GeocoderResult.Success(result)
                } catch (e: IOException) {
                    GeocoderResult.Failure(e.message)
                }
            }
        }

        return when (result) {
            is GeocoderResult.Success -> {
                // Only the first address is used; an empty list is logged and returned as null, so
                // null means no match rather than an error.
                if (result.addresses.isNotEmpty()) {
                    result.addresses.first().toPlacemark(locale)
                } else {
                    Logger.log("Not found place by coordinates")
                    null
                }
            }
            is GeocoderResult.Failure -> {
                // A null message becomes an empty string, which matches no pattern and ends in
                // Unknown with an empty message.
                val errorMessage = result.errorMessage.orEmpty()
                // Only the start of the message is inspected for the error kind
                val head = errorMessage.take(100)
                // The first matching check wins, so a head containing both UNAVAILABLE and
                // DEADLINE_EXCEEDED gives Unavailable. Matching is case-sensitive, so
                // "unavailable" falls to Unknown. A keyword starting at index 98 is cut by
                // take(100) and also ends in Unknown. Each error still carries the full message.
                throw when {
                    head.contains("UNAVAILABLE", false) -> AndroidGeocoderError.Unavailable(errorMessage)
                    head.contains("DEADLINE_EXCEEDED", false) -> AndroidGeocoderError.DeadlineExceeded(errorMessage)
                    head.contains("PERMISSION_DENIED", false) -> AndroidGeocoderError.Rejected(errorMessage)
                    head.contains("TimeoutException", false) -> AndroidGeocoderError.Timeout(errorMessage)
                    else -> AndroidGeocoderError.Unknown(errorMessage)
                }
            }
        }
    }

    override suspend fun search(query: String, locale: Locale, maxResult: Int): List<Placemark> {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            suspendCancellableCoroutine { continuation ->
                Geocoder(applicationContext, locale).getFromLocationName(query, maxResult, asGeocoderListener(continuation))
            }
        } else {
            withContext(Dispatchers.IO) {
                try {
                    @Suppress("DEPRECATION") // No new method and thread dispatchers.
                    val result = Geocoder(applicationContext, locale).getFromLocationName(query, maxResult) ?: emptyList()

                    GeocoderResult.Success(result)
                } catch (e: IOException) {
                    GeocoderResult.Failure(e.message)
                }
            }
        }

        return when (result) {
            is GeocoderResult.Success -> {
                // Every returned address is mapped in the geocoder's order, and no matches give an
                // empty list rather than null.
                result.addresses.map { it.toPlacemark(locale) }
            }
            is GeocoderResult.Failure -> {
                val errorMessage = result.errorMessage.orEmpty()
                // Only the start of the message is inspected for the error kind
                val head = errorMessage.take(100)
                // Uses the same ordered, case-sensitive classification as reverse.
                throw when {
                    head.contains("UNAVAILABLE", false) -> AndroidGeocoderError.Unavailable(errorMessage)
                    head.contains("DEADLINE_EXCEEDED", false) -> AndroidGeocoderError.DeadlineExceeded(errorMessage)
                    head.contains("PERMISSION_DENIED", false) -> AndroidGeocoderError.Rejected(errorMessage)
                    head.contains("TimeoutException", false) -> AndroidGeocoderError.Timeout(errorMessage)
                    else -> AndroidGeocoderError.Unknown(errorMessage)
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun asGeocoderListener(cont: CancellableContinuation<GeocoderResult>): Geocoder.GeocodeListener = object : Geocoder.GeocodeListener {
        override fun onGeocode(addresses: MutableList<Address>) {
            cont.resume(GeocoderResult.Success(addresses))
        }

        override fun onError(errorMessage: String?) {
            cont.resume(GeocoderResult.Failure(errorMessage))
        }
    }

    private fun Address.toPlacemark(locale: Locale): Placemark {
        // The name falls back from locality to subLocality, then subAdminArea, then adminArea, and
        // is null only if all four are null. The map has one immutable entry keyed by the language
        // code alone, so Locale("ru", "RU") gives the key "ru". assetTimestamp records when the
        // conversion ran.
        val placemark = Placemark(
            isoCountryCode = countryCode,
            location = Coordinates(latitude, longitude),
            localizedFormattedAddress = Collections.singletonMap(
                locale.language,
                PlacemarkLocale(
                    name = locality ?: subLocality ?: subAdminArea ?: adminArea,
                    country = countryName,
                    administrativeArea = adminArea,
                    subAdministrativeArea = subAdminArea,
                    locality = locality,
                    subLocality = subLocality,
                    thoroughfare = thoroughfare,
                    subThoroughfare = subThoroughfare
                )
            ),
            assetTimestamp = Instant.now()
        )

        return placemark
    }
}
