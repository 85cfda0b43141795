/*
 * Performs the same location-settings check as the Google resolver, but through Huawei Mobile
 * Services, and suspends via hmsAwait. A completed check maps to AlreadyEnabled. A resolvable
 * failure yields the dialog's IntentSender, other failures map to Unavailable, and cancellation is
 * rethrown.
 */
package ru.galrivio.location.internal.permission

import android.content.Context
import com.huawei.hms.common.ApiException
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import java.util.concurrent.CancellationException
import ru.galrivio.location.internal.utils.hmsAwait

internal class HmsGpsResolver(
    private val context: Context,
) : GpsResolver {
    /**
     * Built once when the resolver is constructed and reused for every check.
     */
    private val settingsRequest: LocationSettingsRequest =
        LocationSettingsRequest
            .Builder()
            .addLocationRequest(LocationRequest().apply { priority = LocationRequest.PRIORITY_HIGH_ACCURACY })
            .setAlwaysShow(true)
            .build()

    override suspend fun checkAndResolve(): GpsResolution {
        return try {
            LocationServices
                .getSettingsClient(context)
                .checkLocationSettings(settingsRequest)
                .hmsAwait()
            GpsResolution.AlreadyEnabled
        } catch (e: ResolvableApiException) {
            // It must be caught before its ApiException superclass, or the resolution intent is
            // lost.
            GpsResolution.ResolutionRequired(e.resolution.intentSender)
        } catch (e: ApiException) {
            GpsResolution.Unavailable
        } catch (e: CancellationException) {
            // Rethrown rather than mapped, so a cancelled caller is not told Unavailable.
            throw e
        } catch (e: Exception) {
            GpsResolution.Unavailable
        }
    }
}
