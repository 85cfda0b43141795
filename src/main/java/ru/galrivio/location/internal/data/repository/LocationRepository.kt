/*
 * Obtains one device location from the fused location provider, preferring a fresh high-accuracy
 * fix and falling back to the provider's last known location. getLocation waits up to 30 seconds
 * for getCurrentLocation, which registers a callback kept in a shared field. It then unregisters
 * that callback and, if no fix arrived, asks getLastLocation. No permission check is made here,
 * since the lint warning is suppressed.
 */
package ru.galrivio.location.internal.data.repository

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient as a_2
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback as c_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LocationRepository(
    private val context: Context
) {
    /**
     * Holds the callback from the latest getCurrentLocation call so getLocation can unregister it
     * afterwards; each call overwrites it and nothing resets it to null.
     */
    private var locationCallback: c_2? = null
    private var locationProvider: a_2
    init {
        locationProvider = LocationServices.getFusedLocationProviderClient(context)
    }

    suspend fun getLocation(): Location? {
        var safeLocation: Location? = null
        try {
            // A timeout or any other failure leaves safeLocation null, which sends control to the
            // last-known-location fallback.
            safeLocation = withTimeout(30000L) {
                getCurrentLocation()
            }
        } catch (t: Throwable) {
            // Falls back to the last known location below
        }
        // Runs whether or not a fix arrived, stopping the update stream that would otherwise go on
        // for up to its 60-second duration.
        locationCallback?.let {
            locationProvider.removeLocationUpdates(it)
        }
        return if (safeLocation != null) {
            safeLocation
        } else {
            try {
                getLastLocation()
            } catch (t: Throwable) {
                null
            }
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun getCurrentLocation(): Location =
        suspendCancellableCoroutine { continuation ->
            var resumedLocation = false
            locationCallback = object : c_2() {
                override fun onLocationAvailability(availability: LocationAvailability) {
                    super.onLocationAvailability(availability)
                }

                override fun onLocationResult(locationResult: LocationResult) {
                    // After the coroutine has been resumed with a location, later batches are
                    // ignored.
                    if (resumedLocation) return
                    val locations = locationResult.locations
                    // Takes the newest entry of the batch; for three locations it picks index 2.
                    val location = if (locations.size == 0) null else locations[locations.size - 1] as Location
                    if (location != null) {
                        resumedLocation = true
                        continuation.resume(location)
                    } else {
                        continuation.resumeWithException(NullPointerException("Location is null"))
                    }
                }
            }

            // Requests updates every 2 seconds, never faster than once per second, ending after 60
            // seconds; callbacks run on the main looper.
            val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000L)
                .setMinUpdateIntervalMillis(1000L)
                .setDurationMillis(60000L)
                .build()

            locationProvider.requestLocationUpdates(locationRequest, requireNotNull(locationCallback), Looper.getMainLooper())
        }

    @SuppressLint("MissingPermission")
    suspend fun getLastLocation(): Location? {
        // Failure and cancellation of the provider task both resolve to null rather than throwing,
        // so the result is null or whatever location the task returned.
        return suspendCoroutine { continuation ->
            locationProvider.lastLocation.addOnSuccessListener { location ->
                continuation.resume(location as Location?)
            }.addOnFailureListener {
                continuation.resume(null)
            }.addOnCanceledListener {
                continuation.resume(null)
            }
        }
    }
}
