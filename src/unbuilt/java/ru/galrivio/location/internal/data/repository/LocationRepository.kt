package ru.galrivio.location.internal.data.repository

import C5.j
import I5.g_2
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import android.os.WorkSource
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import e4.A_2
import f5.b_2
import f5.f_2
import h5.z_2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import v5.a_2
import v5.c_2
import v5.l_2

internal class LocationRepository(
    private val context: Context
) {
    private var locationCallback: c_2? = null
    private var locationProvider: a_2
    init {
        locationProvider = t5.a_2(context, t5.a_2.i, b_2.a, f_2.b)
    }

    suspend fun getLocation(): Location? {
        var safeLocation: Location? = null
        try {
            // Waits at most 30000 ms (30 s) for a fresh fix. A timeout or any error leaves
            // safeLocation null, and the last known location is tried instead.
            safeLocation = withTimeout(30000L) {
                getCurrentLocation()
            }
        } catch (t: Throwable) {
            // Falls back to the last known location below
        }
        // Runs after success, timeout or failure alike, so the callback registered by
        // getCurrentLocation is always handed back to the provider before falling back.
        locationCallback?.let {
            (locationProvider as t5.a_2).d(it)
        }
        return if (safeLocation != null) {
            safeLocation
        } else {
            try {
                // Any error from the last-location lookup makes getLocation return null instead of
                // throwing.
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
                    // A continuation may be resumed only once, so later results are ignored after
                    // a location has been delivered.
                    if (resumedLocation) return
                    val locations = locationResult.a
                    // Takes the last entry of the batch. An empty batch gives null.
                    val location = if (locations.size == 0) null else locations[locations.size - 1] as Location
                    if (location != null) {
                        resumedLocation = true
                        continuation.resume(location)
                    } else {
                        // This fails the coroutine, and getLocation catches that and falls back to
                        // the last known location.
                        continuation.resumeWithException(NullPointerException("Location is null"))
                    }
                }
            }

            // Validates the request parameters
            z_2.a("intervalMillis must be greater than or equal to 0", 2000L >= 0L)
            l_2.a(100)
            val locationRequest = LocationRequest(
                100, 2000L, 1000L, 2000L, Long.MAX_VALUE, 60000L, Int.MAX_VALUE, 0.0f, true, 2000L, 0, 0,
                false, WorkSource(null), null
            )

            (locationProvider as t5.a_2).e(locationRequest, requireNotNull(locationCallback), Looper.getMainLooper())
        }

    @SuppressLint("MissingPermission")
    suspend fun getLastLocation(): Location? {
        return suspendCoroutine { continuation ->
            val provider = locationProvider as t5.a_2
            val builder = g_2()
            builder.c = true
            builder.d = A_2.b
            builder.b = 2414
            // The delivered location may be null, which getLocation returns as is.
            provider.c(0, builder.a()).c(j.a) { location ->
                continuation.resume(location as Location?)
            }
        }
    }
}
