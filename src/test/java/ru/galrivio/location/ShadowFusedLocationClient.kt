package ru.galrivio.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Play services' fused location client (LocationServices.getFusedLocationProviderClient) without
 * Play services: it hands on the device's last GPS fix, which tests set through Robolectric's
 * ShadowLocationManager.
 */
@Implements(className = "com.google.android.gms.internal.location.zzbi", isInAndroidSdk = false)
class ShadowFusedLocationClient {

    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        lastFix()?.let { fix -> Handler(looper).post { callback.onLocationResult(LocationResult.create(listOf(fix))) } }
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void> = Tasks.forResult(null)

    @Implementation
    fun getLastLocation(): Task<Location> = lastLocationFailure?.let { Tasks.forException<Location>(it) } ?: Tasks.forResult(lastFix())

    private fun lastFix(): Location? =
        (RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .getLastKnownLocation(LocationManager.GPS_PROVIDER)

    companion object {
        /** When set, the last location task fails with it, as Play services' does without permission. */
        var lastLocationFailure: Exception? = null
    }
}
