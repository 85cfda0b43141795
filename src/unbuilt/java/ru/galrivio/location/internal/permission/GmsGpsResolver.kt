/*
 * Asks Google Play services whether the device's location settings satisfy a high-accuracy
 * request, then maps the outcome to a GpsResolution. A completed check gives AlreadyEnabled. A
 * resolvable failure carries the IntentSender the caller launches to show the system settings
 * dialog. Any other failure gives Unavailable, and coroutine cancellation is rethrown.
 */
package ru.galrivio.location.internal.permission

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await

internal class GmsGpsResolver(
    private val context: Context,
) : GpsResolver {
    /**
     * A getter, so a fresh request is built on every read, unlike the stored request in the HMS
     * resolver.
     */
    private val settingsRequest: LocationSettingsRequest
        get() =
            LocationSettingsRequest
                .Builder()
                .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0L).build())
                .setAlwaysShow(true)
                .build()

    override suspend fun checkAndResolve(): GpsResolution {
        return try {
            LocationServices
                .getSettingsClient(context)
                .checkLocationSettings(settingsRequest)
                .await()
            GpsResolution.AlreadyEnabled
        } catch (e: ResolvableApiException) {
            // ResolvableApiException extends ApiException, so it must be caught first, or the
            // resolution intent would be swallowed as Unavailable.
            GpsResolution.ResolutionRequired(e.resolution.intentSender)
        } catch (e: ApiException) {
            GpsResolution.Unavailable
        } catch (e: CancellationException) {
            // Rethrown so cancelling the calling coroutine propagates. It has to sit above the
            // generic Exception catch.
            throw e
        } catch (e: Exception) {
            GpsResolution.Unavailable
        }
    }
}
