/*
 * Implements the location client directly on the platform LocationManager. getProviders turns a
 * priority and a permission accuracy into the list of enabled providers to use, and both one-shot
 * and continuous requests start from that list. A one-shot request races the providers and returns
 * the first non-null fix. Continuous updates register one listener on every provider and are
 * removed when the flow closes. Geofences are proximity alerts keyed by their PendingIntent.
 */
package ru.galrivio.location.internal.client

import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.galrivio.location.api.model.LocationAuthorizationStatus
import ru.galrivio.location.api.model.LocationPriority

class AospLocationClient(
    private val applicationContext: Context
) : LocationClient {
    private val locationManager = applicationContext
        .getSystemService(LocationManager::class.java)

    /**
     * Builds candidate providers, then keeps only the enabled ones. For example, HIGH_ACCURACY
     * below API 31 with FINE gives [gps, network]; if gps is switched off the result is [network].
     * With COARSE only network is a candidate. An empty result throws IllegalStateException.
     */
    private fun getProviders(
        priority: LocationPriority,
        accuracy: LocationAuthorizationStatus.Accuracy
    ): List<String> {
        val providers = buildList {
            when (priority) {
                LocationPriority.HIGH_ACCURACY -> {
                    // FUSED is API 31+ and can be not exists in old firmware
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        locationManager.getProviders(false).contains(LocationManager.FUSED_PROVIDER)
                    ) {
                        add(LocationManager.FUSED_PROVIDER)
                    } else {
                        if (accuracy == LocationAuthorizationStatus.Accuracy.FINE) {
                            add(LocationManager.GPS_PROVIDER)
                        }
                        add(LocationManager.NETWORK_PROVIDER)
                    }
                }
                LocationPriority.BALANCED,
                LocationPriority.LOW_POWER
                    -> add(LocationManager.NETWORK_PROVIDER)
                LocationPriority.PASSIVE
                    -> add(LocationManager.PASSIVE_PROVIDER)
            }
        }
        // Filtering keeps the candidate order, so a disabled provider is dropped instead of making
        // the request fail.
        return providers
            .filterTo(mutableListOf()) { it in locationManager.getProviders(true).toSet() }
            .ifEmpty {
                error(
                    "No location providers: " +
                    "all providers = ${locationManager.getProviders(false).toSet()}, " +
                    "priority == ${priority.name}"
                )
            }
    }

    override suspend fun addExitGeofence(
        center: Location,
        radiusMeters: Float,
        intent: PendingIntent
    ) {
        // An expiration of -1 keeps the alert registered until removeGeofences is called with the
        // same PendingIntent.
        return locationManager.addProximityAlert(
            center.latitude,
            center.longitude,
            radiusMeters,
            -1L, // unlimited time
            intent
        )
    }

    override suspend fun getCurrentLocation(
        priority: LocationPriority,
        accuracy: LocationAuthorizationStatus.Accuracy,
        timeoutMs: Long
    ): Location? {
        val providers = getProviders(priority, accuracy)

        return suspendCancellableCoroutine { continuation ->
            // fixed amount of signals
            val cancellationSignals = providers.map { CancellationSignal() }
            fun cancelAll() = cancellationSignals.forEach { it.cancel() }
            // Counts callbacks that arrived while the coroutine was active. All callbacks run on
            // the main executor, so this counter is only touched from one thread.
            var completeCount = 0

            try {
                providers.forEachIndexed { i, provider ->
                    LocationManagerCompat.getCurrentLocation(
                        locationManager,
                        provider,
                        cancellationSignals[i],
                        applicationContext.mainExecutor
                    ) {
                        // here we ensure that coroutine is active,
                        // because other signals can return value after cancellation:
                        // the cancellation signal stops providers
                        // from generating location values
                        // when it's possible, but not when the values
                        // were already queued
                        if (!continuation.isActive) {
                            return@getCurrentLocation
                        }

                        // With two providers, a null from gps only raises the count to 1. A later
                        // null from network reaches 2, which equals providers.size, so the result
                        // is null. A non-null fix from either provider cancels the other requests
                        // and wins at once.
                        completeCount++
                        if (it != null) {
                            cancelAll()
                            continuation.resume(it)
                        } else if (completeCount == providers.size) {
                            continuation.resume(null)
                        }
                    }
                }
            } catch (ex: Exception) {
                // If starting any request throws, the requests already started are cancelled and
                // the exception becomes the result of the call.
                cancelAll()
                continuation.resumeWithException(ex)
            }

            // Cancelling the calling coroutine cancels every pending provider request.
            continuation.invokeOnCancellation { cancelAll() }
        }
    }

    override suspend fun getLastLocation(maxAgeMillis: Long): Location? {

        // Takes the cached fix of every enabled provider and keeps the one with the smallest
        // accuracy radius. It returns null if that fix is stale, even when a less precise fix
        // would still be fresh.
        return locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .minByOrNull { it.accuracy }
            ?.takeIf {
                LocationClient.locationIsFresh(it, maxAgeMillis)
            }
    }

    override suspend fun removeGeofences(intent: PendingIntent) {
        locationManager.removeProximityAlert(intent)
    }

    override fun requestLocationUpdates(
        priority: LocationPriority,
        intervalMillis: Long,
        distanceFilterInMeters: Float,
        accuracy: LocationAuthorizationStatus.Accuracy
    ): Flow<Location> = callbackFlow {
        // Runs when collection starts, so a missing provider fails the flow rather than the call
        // that created it.
        val providers = getProviders(priority, accuracy)

        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // trySend never suspends the main-thread callback; a fix that cannot be buffered
                // is dropped.
                trySend(location)
            }

            override fun onProviderDisabled(provider: String) {
                super.onProviderDisabled(provider)
            }
        }

        try {
            // The same listener is registered on every provider, so fixes from all of them
            // interleave in one flow.
            providers.forEach {
                locationManager.requestLocationUpdates(
                    it,
                    intervalMillis,
                    distanceFilterInMeters,
                    listener,
                    Looper.getMainLooper()
                )
            }
        } catch (ex: Exception) {
            // Closing with the exception still reaches awaitClose, which unregisters any providers
            // registered before the failure.
            close(ex)
        }

        awaitClose {
            // removeUpdates detaches the listener from all providers in one call.
            locationManager.removeUpdates(listener)
        }
    }
}
