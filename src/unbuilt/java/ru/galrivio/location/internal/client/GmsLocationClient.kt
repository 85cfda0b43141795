package ru.galrivio.location.internal.client

import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import ru.galrivio.location.api.model.LocationAuthorizationStatus
import ru.galrivio.location.api.model.LocationPriority

/**
 * [LocationClient] implementation backed by the Google Play Services location APIs.
 */
internal class GmsLocationClient(context: Context) : LocationClient {

    /**
     * The fused location provider client.
     */
    internal val provider = LocationServices.getFusedLocationProviderClient(context)

    /**
     * The geofencing client.
     */
    private val geofencingClient = LocationServices.getGeofencingClient(context)

    /**
     * Maps [LocationPriority] to the Play Services priority constants.
     */
    private fun LocationPriority.toGmsPriority(): Int = when (this) {
        LocationPriority.HIGH_ACCURACY -> Priority.PRIORITY_HIGH_ACCURACY
        LocationPriority.BALANCED -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
        LocationPriority.LOW_POWER -> Priority.PRIORITY_LOW_POWER
        LocationPriority.PASSIVE -> Priority.PRIORITY_PASSIVE
    }

    /**
     *  Emits location updates from the fused location provider, delivered on the main looper.
     *  The updates are removed when the flow is closed.
     *
     *  @param priority the requested priority for this request.
     *
     *  @param intervalMs the desired interval for active location updates, in milliseconds.
     *
     *  @param distanceFilter the minimum displacement between location updates in meters.
     *
     *  Collection fails with IllegalArgumentException if [intervalMs] or [distanceFilter] is
     *  less than 0.
     */
    override fun requestLocationUpdates(
        priority: LocationPriority,
        intervalMs: Long,
        distanceFilter: Float,
        accuracy: LocationAuthorizationStatus.Accuracy,
    ): Flow<Location?> = callbackFlow {

        val priorityValue = priority.toGmsPriority()
        val locationRequest = LocationRequest.Builder(priorityValue, intervalMs)
            .setMinUpdateDistanceMeters(distanceFilter)
            .setWaitForAccurateLocation(true)
            .build()
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A batch may hold several fixes, and only the newest is emitted. An empty batch
                // emits null, and a failed send is dropped.
                trySend(locationResult.locations.lastOrNull())
            }
        }

        // A failed registration closes the flow with that error, so collection fails instead of
        // waiting forever.
        provider.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
            .addOnFailureListener { close(it) }

        // This keeps the flow open until the collector stops, then unregisters the callback so
        // updates end.
        awaitClose { provider.removeLocationUpdates(callback) }
    }

    override suspend fun addExitGeofence(
        location: Location,
        radius: Float,
        intent: PendingIntent
    ) {
        // The fixed request id means adding again replaces the previous exit geofence rather than
        // stacking another.
        val geofence = Geofence.Builder()
            .setRequestId("ru.galrivio.location.exit.geofence")
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
            .setCircularRegion(location.latitude, location.longitude, radius)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .build()
        // With an initial exit trigger, the event fires at once if the device is already outside
        // the circle.
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT)
            .addGeofence(geofence)
            .build()
        geofencingClient.addGeofences(request, intent).await()
    }

    override suspend fun removeGeofences(intent: PendingIntent) {
        // This removes every geofence registered with this PendingIntent.
        geofencingClient.removeGeofences(intent).await()
    }

    override suspend fun getLastLocation(maxAgeMs: Long): Location? {
        val last = provider.lastLocation.await()
        // A missing or stale last fix yields null.
        return if (last != null && LocationClient.locationIsFresh(last, maxAgeMs)) last else null
    }

    override suspend fun getCurrentLocation(priority: LocationPriority, accuracy: LocationAuthorizationStatus.Accuracy, maxAgeMs: Long): Location? {
        return suspendCancellableCoroutine { cont ->
            val cancellationTokenSource = com.google.android.gms.tasks.CancellationTokenSource()
            // A max update age of 0 refuses any cached fix, so this waits for a fresh one, for at
            // most the given duration, after which the result is null.
            val request = CurrentLocationRequest.Builder()
                .setPriority(priority.toGmsPriority())
                .setMaxUpdateAgeMillis(0)
                .setDurationMillis(maxAgeMs)
                .build()

            val task = provider.getCurrentLocation(request, cancellationTokenSource.token)
            task.addOnSuccessListener { location: Location? ->
                cont.resume(location)
            }
            task.addOnFailureListener {
                cont.resumeWithException(it)
            }
            task.addOnCanceledListener {
                // A cancelled task yields null rather than an error, and only if the caller is
                // still waiting.
                if (cont.isActive) cont.resume(null)
            }
            // Cancelling the coroutine cancels the token, so Play Services can stop the pending
            // request before its duration ends.
            cont.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }

}
