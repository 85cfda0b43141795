/*
 * Adapts the HMS fused location provider and geofence service to the LocationClient contract by
 * turning their callback and task APIs into coroutines. A one-shot fix suspends until one
 * callback, an error or cancellation settles it. Continuous updates become a callback flow, and
 * the flow's lifetime owns the registered callback. Geofence calls suspend until their HMS task
 * completes. Both HMS clients are created once from the constructor's context and shared across
 * calls.
 */
package ru.galrivio.location.internal.client

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.os.Looper
import com.huawei.hms.location.Geofence
import com.huawei.hms.location.GeofenceRequest
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.galrivio.location.api.model.LocationAuthorizationStatus.Accuracy
import ru.galrivio.location.api.model.LocationPriority
import ru.galrivio.location.internal.utils.hmsAwait
import unnamed.h25
import unnamed.l28
import unnamed.p25
import unnamed.p48
import unnamed.y37

internal class HmsLocationClient(context: Context) : LocationClient {

    private val provider = LocationServices.getFusedLocationProviderClient(context)
    private val geofenceService = LocationServices.getGeofenceService(context)

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(
        priority: LocationPriority,
        accuracy: Accuracy,
        timeoutMs: Long,
    ): Location? {
        val request = LocationRequest.create().apply {
            setPriority(priority.toHmsPriority())
            setNumUpdates(1)
            // The expiration is the caller's timeout plus 2,000 ms, so a timeout of 5,000 ms gives
            // a request that expires after 7,000 ms.
            setExpirationDuration(timeoutMs + 2_000L)
        }
        return suspendCancellableCoroutine { cont ->
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult?) {
                    // The callback is unregistered before the caller resumes. A null result yields
                    // a null location.
                    provider.removeLocationUpdates(this)
                    cont.resume(result?.lastLocation)
                }
            }
            val task = provider.requestLocationUpdates(request, callback, Looper.getMainLooper())
            task.a(p25 { e ->
                provider.removeLocationUpdates(callback)
                // If this lambda runs, it unregisters the callback and rethrows e from
                // getCurrentLocation.
                cont.resumeWithException(e)
            })
            // On task cancellation stop the updates and finish with no location
            (task as p48).g(l28(y37.d.c, h25 {
                provider.removeLocationUpdates(callback)
                // This guard prevents a second resume after a location or an error has already
                // completed the continuation, because a second resume would throw.
                if (cont.isActive) {
                    cont.resume(null)
                }
            }))
            // Cancelling the calling coroutine also unregisters the callback.
            cont.invokeOnCancellation { provider.removeLocationUpdates(callback) }
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun getLastLocation(maxAgeMs: Long): Location? =
        provider.lastLocation.hmsAwait()
            ?.takeIf { it.locationIsFresh(maxAgeMs) }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(
        priority: LocationPriority,
        intervalMs: Long,
        distanceFilter: Float,
        accuracy: Accuracy,
    ): Flow<Location?> = callbackFlow {
        // No update count or expiration is set, so updates continue until collection stops.
        val request = LocationRequest.create().apply {
            setPriority(priority.toHmsPriority())
            setInterval(intervalMs)
            setSmallestDisplacement(distanceFilter)
        }
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult?) {
                // trySend does not suspend the main-looper callback. If the channel buffer is
                // full, the value is dropped, and null results are emitted as null.
                trySend(result?.lastLocation)
            }
        }
        // The attached lambda closes the flow with e, so collectors receive it as an exception.
        provider.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .a(p25 { e -> close(e) })
        // Keeps the producer alive until the collector stops, then unregisters the callback.
        awaitClose { provider.removeLocationUpdates(callback) }
    }

    /**
     * The unique id is fixed, so every call builds a geofence with the same id.
     */
    @SuppressLint("MissingPermission")
    override suspend fun addExitGeofence(location: Location, radius: Float, intent: PendingIntent) {
        // Never expires, triggers on exit (conversion type 2)
        val geofence = Geofence.Builder()
            .setUniqueId("ru.galrivio.location.exit.geofence")
            .setValidContinueTime(-1L)
            .setRoundArea(location.latitude, location.longitude, radius)
            .setConversions(2)
            .build()

        // The initial conversion uses the same value, 2, as the geofence itself.
        val request = GeofenceRequest.Builder()
            .createGeofenceList(listOf(geofence))
            .setInitConversions(2)
            .build()

        geofenceService.createGeofenceList(request, intent).hmsAwait()
    }

    override suspend fun removeGeofences(intent: PendingIntent) {
        // Deletes the geofences that were registered with this PendingIntent.
        geofenceService.deleteGeofenceList(intent).hmsAwait()
    }

    /**
     * The when expression is exhaustive, so adding a LocationPriority value fails to compile until
     * it is mapped here.
     */
    private fun LocationPriority.toHmsPriority(): Int = when (this) {
        LocationPriority.HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
        LocationPriority.BALANCED -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        LocationPriority.LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
        LocationPriority.PASSIVE -> LocationRequest.PRIORITY_NO_POWER
    }
}
