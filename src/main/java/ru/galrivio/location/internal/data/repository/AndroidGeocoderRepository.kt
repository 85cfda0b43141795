/*
 * Turns coordinates or a free-text query into placemarks using the platform Geocoder, and wraps
 * every outcome in a Result. On API 33 and above, the listener-based Geocoder calls are bridged
 * into suspend functions through suspendCoroutine. Below that, the deprecated blocking overloads
 * are called directly on the caller's thread. A null or empty answer becomes a
 * Resources.NotFoundException inside the Result, and each Address is converted with toPlacemark.
 */
package ru.galrivio.location.internal.data.repository

import android.content.Context
import android.content.res.Resources
import android.location.Address
import android.location.Geocoder
import android.os.Build
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.internal.data.mapper.toPlacemark

class AndroidGeocoderRepository (
    private val context: Context
) {

    /**
     * Suspends until the listener fires. onGeocode resumes with the list, and onError resumes with
     * an IOException carrying the message, so the caller's runCatching reports it as a failure.
     */
    private suspend fun getAndroidAddressesByLocationApi33(
        latitude: Double,
        longitude: Double,
        locale: Locale,
        maxResults: Int
    ): List<Address> = suspendCoroutine { cont ->
        val geocoderListener = object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                cont.resume(addresses)
            }

            override fun onError(errorMessage: String?) {
                cont.resumeWithException(IOException(errorMessage))
            }
        }
        Geocoder(context, locale).getFromLocation(
            latitude,
            longitude,
            maxResults,
            geocoderListener
        )
    }

    /**
     * Works the same way as the coordinate variant, but forward-geocodes a text query.
     */
    private suspend fun getAndroidAddressesByNameApi33(
        query: String,
        locale: Locale,
        maxResults: Int
    ): List<Address> = suspendCoroutine { cont ->
        val geocoderListener = object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                cont.resume(addresses)
            }

            override fun onError(errorMessage: String?) {
                cont.resumeWithException(IOException(errorMessage))
            }
        }
        Geocoder(context, locale).getFromLocationName(
            query,
            maxResults,
            geocoderListener
        )
    }

    @Suppress("DEPRECATION")
    suspend fun reverseGeocoding(
        latitude: Double,
        longitude: Double,
        locale: Locale
    ): Result<IPlacemark> {
        return runCatching {
            // The pre-33 overload blocks the current thread and can return null, which is why the
            // result is nullable here.
            val androidAddress = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Geocoder(context, locale).getFromLocation(latitude, longitude, 1)
            } else {
                // Asks for a single result, because only the first address is used.
                getAndroidAddressesByLocationApi33(latitude, longitude, locale, 1)
            }
            // isNullOrEmpty handles both the legacy null and an empty list, so a successful Result
            // always holds a placemark.
            if (androidAddress.isNullOrEmpty()) throw Resources.NotFoundException("Not found city by coordinates")
            androidAddress.first().toPlacemark()
        }
    }

    @Suppress("DEPRECATION")
    suspend fun searchLocation(
        query: String,
        locale: Locale
    ): Result<List<IPlacemark>> {
        return runCatching {
            val androidAddress: List<Address>? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Int.MAX_VALUE asks for every match, so the geocoder alone decides how many come
                // back.
                Geocoder(context, locale).getFromLocationName(query, Int.MAX_VALUE)
            } else {
                getAndroidAddressesByNameApi33(
                    query = query,
                    maxResults = Int.MAX_VALUE,
                    locale = locale,
                )
            }
            if (androidAddress.isNullOrEmpty()) throw Resources.NotFoundException("Not found city by name")
            // Keeps the geocoder's order, so the first placemark is the geocoder's first match.
            androidAddress.map { it.toPlacemark() }
        }
    }
}
