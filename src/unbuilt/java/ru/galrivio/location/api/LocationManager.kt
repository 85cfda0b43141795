/*
 * Picks one location client from the platform vendor at construction. It then answers one-shot
 * location lookups and continuous update streams, both gated by the permission status that
 * LocationPermissionManager exposes. A lifecycle observer registered in init writes the process
 * foreground state into a shared StateFlow, and liveUpdates combines that flow with the permission
 * status. getCurrentLocation tries three sources in order: a cached fix at most one minute old,
 * then a fresh request bounded by a timeout, then an older cached fix. It records which source
 * answered on an optional performance trace.
 */
package ru.galrivio.location.api

import android.content.Context
import android.location.Location
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.time.Instant
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeout
import ru.galrivio.location.api.model.LocationAuthorizationStatus
import ru.galrivio.location.api.model.LocationError
import ru.galrivio.location.api.model.LocationPriority
import ru.galrivio.location.api.model.LocationUpdate
import ru.galrivio.location.api.model.LocationVendor
import ru.galrivio.location.internal.client.LocationClient
import ru.galrivio.location.internal.di.Singleton
import ru.galrivio.location.internal.utils.resolveLocationVendor
import unnamed.AppLogger

/**
 * Only the factory matching the resolved vendor is invoked, so clients for the other vendors are
 * never constructed.
 */
@Singleton
class LocationManager(
    private val applicationContext: Context,
    private val locationPermissionManager: LocationPermissionManager,
    gmsClientFactory: () -> LocationClient,
    hmsClientFactory: () -> LocationClient,
    aospClientFactory: () -> LocationClient,
) {
    val vendor = applicationContext.resolveLocationVendor()
    /**
     * The when covers GMS, HMS and AOSP with no else branch, so a new vendor value would fail to
     * compile here until a client is chosen for it.
     */
    internal val locationClient: LocationClient = when (vendor) {
        LocationVendor.GMS -> gmsClientFactory()
        LocationVendor.HMS -> hmsClientFactory()
        LocationVendor.AOSP -> aospClientFactory()
    }

    /**
     * Stays false until the process lifecycle first reports onStart, so liveUpdates treats the app
     * as backgrounded until then.
     */
    private val isInForeground = MutableStateFlow(false)
    /**
     * Returns null for every status except the two authorized ones; callers wrap it in
     * requireNotNull only inside authorized branches, so that check holds.
     */
    private fun accuracy(status: LocationAuthorizationStatus): LocationAuthorizationStatus.Accuracy? = when (status) {
        is LocationAuthorizationStatus.AuthorizedWhenInUse -> status.accuracy
        is LocationAuthorizationStatus.AuthorizedAlways -> status.accuracy
        else -> null
    }

    init {
        AppLogger.setCustomKey("Location vendor name", vendor.name)
        AppLogger.setCustomKey("Location vendor version", LocationVendor.version(vendor, applicationContext))
        // ProcessLifecycleOwner reports start and stop for the app process as a whole, not for a
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                isInForeground.value = true
            }

            override fun onStop(owner: LifecycleOwner) {
                isInForeground.value = false
            }
        })
    }

    /**
     * timeout is in milliseconds (default 30000). maxLocationAgeMinutes (default 1440, one day)
     * applies only to the fallback lookup, because the first cache check always uses one minute.
     */
    suspend fun getCurrentLocation(
        priority: LocationPriority,
        timeout: Long = 30L * 1000,
        maxLocationAgeMinutes: Long = 24L * 60,
    ): Result<Location> {
        // The trace may be null, and every trace call below is null-safe, so tracing is optional
        // and never changes the result.
        val performance = LocationFacade.performance?.startTrace()
        performance?.set("location_vendor", vendor.name)
        performance?.set("priority", priority.name)
        try {
            // Reads a single snapshot of the status and does not wait for it to change.
            val status = locationPermissionManager.status.value
            val result: Result<Location> = when (status) {
                is LocationAuthorizationStatus.NotDetermined -> Result.failure(LocationError.PermissionNotDetermined())
                is LocationAuthorizationStatus.Denied -> Result.failure(LocationError.PermissionDenied())
                is LocationAuthorizationStatus.ServicesDisabled -> Result.failure(LocationError.LocationServiceDisabled())
                is LocationAuthorizationStatus.AuthorizedWhenInUse, is LocationAuthorizationStatus.AuthorizedAlways -> {
                    // Example: a fix 40 seconds old returns at once with source last_location. A
                    // fix 5 minutes old is skipped here but can still be returned by the fallback
                    // under the default one-day limit.
                    val lastLocation = locationClient.getLastLocation(maxLocationAgeMinutes = 1)
                    if (lastLocation != null) {
                        performance?.set("source", "last_location")
                        Result.success(lastLocation)
                    } else {
                        try {
                            // The same timeout bounds both this block and the client request. A
                            // null fix yields LocationUnknown without an exception, so the cached
                            // fallback below does not run in that case.
                            withTimeout(timeout) {
                                val currentLocation =
                                    locationClient.getCurrentLocation(priority, requireNotNull(accuracy(status)), timeout)
                                if (currentLocation != null) {
                                    performance?.set("source", "current_location")
                                    Result.success(currentLocation)
                                } else {
                                    Result.failure(LocationError.LocationUnknown())
                                }
                            }
                        } catch (exception: Exception) {
                            // Fall back to an older cached location when the fresh request fails
                            val fallbackLocation = locationClient.getLastLocation(maxLocationAgeMinutes = maxLocationAgeMinutes)
                            if (fallbackLocation != null) {
                                performance?.set("source", "last_location_fallback")
                                Result.success(fallbackLocation)
                            } else {
                                // A timeout becomes LocationError.TimeOut; any other exception is
                                // returned inside the Result rather than thrown.
                                Result.failure(if (exception is TimeoutCancellationException) LocationError.TimeOut() else exception)
                            }
                        }
                    }
                }
            }

            // Example: a TimeOut failure records error "TimeOut" and status failure; a successful
            // Result records status success instead.
            result.exceptionOrNull()?.let { throwable ->
                if (throwable is CancellationException) {
                    performance?.set("status", "cancelled")
                } else {
                    performance?.set("error", throwable::class.simpleName.toString())
                    performance?.set("status", "failure")
                }
            } ?: performance?.set("status", "success")

            return result
        } catch (exception: Exception) {
            // Only exceptions thrown outside the inner catch reach here, such as one from the
            // first getLastLocation call; they are logged and rethrown to the caller.
            AppLogger.error(exception) {
                "Get current location error. priority = ${priority.name}"
            }
            throw exception
        } finally {
            // Runs on every exit path, including the rethrow, so each started trace is stopped.
            performance?.stopTrace("ia_location", "get_current_location")
        }
    }

    private suspend fun startExitGeofenceMonitoring(location: Location, radius: Float = 500F) {
        // Only AuthorizedAlways passes. A when-in-use grant throws BackgroundPermissionDenied, and
        // each other status throws its own error.
        when (locationPermissionManager.status.value) {
            is LocationAuthorizationStatus.NotDetermined -> throw LocationError.PermissionNotDetermined()
            is LocationAuthorizationStatus.Denied -> throw LocationError.PermissionDenied()
            is LocationAuthorizationStatus.ServicesDisabled -> throw LocationError.LocationServiceDisabled()
            is LocationAuthorizationStatus.AuthorizedWhenInUse -> throw LocationError.BackgroundPermissionDenied()
            is LocationAuthorizationStatus.AuthorizedAlways -> {}
        }

        val pendingIntent = LocationClient.createExitGeofencePendingIntent(applicationContext, radius = radius)
        // Clearing geofences bound to this pending intent before adding means a repeat call
        // replaces the earlier fence instead of adding a second one.
        locationClient.removeGeofences(pendingIntent)
        locationClient.addExitGeofence(location, radius = radius, pendingIntent)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun liveUpdates(
        priority: LocationPriority,
        intervalMs: Long = 1000L,
        distanceFilter: Float = 0f,
        maxLocationAgeMinutes: Long = 60L,
    ): Flow<LocationUpdate> {
        // combine emits again whenever either the permission status or the foreground flag
        // changes. flatMapLatest then cancels the inner flow for the previous pair before starting
        // the one for the new pair.
        return locationPermissionManager.status
            .combine(isInForeground) { status, foreground -> status to foreground }
            .flatMapLatest { (status, foreground) ->
                when (status) {
                    is LocationAuthorizationStatus.NotDetermined -> flowOf(LocationUpdate.PermissionNotDetermined)
                    is LocationAuthorizationStatus.Denied -> flowOf(LocationUpdate.PermissionDenied)
                    is LocationAuthorizationStatus.ServicesDisabled -> flowOf(LocationUpdate.LocationServiceDisabled)
                    is LocationAuthorizationStatus.AuthorizedWhenInUse, is LocationAuthorizationStatus.AuthorizedAlways -> {
                        // A when-in-use grant in the background yields a single
                        // LocationUnavailable. Returning to the foreground emits a new pair, which
                        // restarts the cached fix and the live updates.
                        if (!foreground && status is LocationAuthorizationStatus.AuthorizedWhenInUse) {
                            flowOf(LocationUpdate.LocationUnavailable)
                        } else {
                            flow {
                                // Emitting a cached fix first (default limit 60 minutes) gives
                                // collectors an immediate value before the first live fix arrives.
                                val lastLocation = locationClient.getLastLocation(maxLocationAgeMinutes = maxLocationAgeMinutes)
                                if (lastLocation != null) {
                                    emit(LocationUpdate.Success(lastLocation))
                                } else {
                                    emit(LocationUpdate.LocationUnavailable)
                                }
                                val currentLocationUpdates =
                                    locationClient.requestLocationUpdates(priority, intervalMs, distanceFilter, requireNotNull(accuracy(status)))
                                // Null fixes from the client are dropped, so only Success updates
                                // come from this stream.
                                emitAll(currentLocationUpdates.mapNotNull { location: Location? ->
                                    location?.let { LocationUpdate.Success(it) }
                                })
                            }
                        }
                    }
                }
            }
    }

    companion object {
        /**
         * Converts the fix's elapsed-realtime stamp into wall-clock time, using the elapsed
         * clock's age rather than the fix's own time field.
         */
        fun getInstant(location: Location): Instant {
            val nowElapsedNanos = SystemClock.elapsedRealtimeNanos()
            // Example: now 10_000_000_000 ns and fix 7_000_000_000 ns give 3000 ms, so the result
            // is Instant.now() minus three seconds.
            val ageMillis = (nowElapsedNanos - location.elapsedRealtimeNanos) / 1_000_000
            // If the stamp is zero or lies after the current elapsed time, the current instant is
            // returned instead.
            return if (location.elapsedRealtimeNanos > 0 && ageMillis >= 0) Instant.now().minusMillis(ageMillis)
            else Instant.now()
        }
    }
}
