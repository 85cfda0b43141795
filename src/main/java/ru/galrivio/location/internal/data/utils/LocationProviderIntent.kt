/*
 * Asks the Play services settings client whether the device's location settings satisfy a location
 * request. If they do, the callback gets null. If the user can resolve them, the callback gets an
 * IntentSenderRequest for the caller to launch. The flag makes the callback fire at most once.
 * Failures that can't be resolved never invoke it.
 */
package ru.galrivio.location.internal.data.utils

import android.content.Context
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

internal fun getLocationProviderIntent(context: Context, result: (IntentSenderRequest?) -> Unit) {
    var resultInvoked = false

    val request = LocationRequest.Builder(100, 1000L)
        .build()

    LocationServices.getSettingsClient(context).checkLocationSettings(
        LocationSettingsRequest.Builder()
            .addLocationRequest(request).build()
    ).addOnSuccessListener {
        if (!resultInvoked) {
            resultInvoked = true
            result.invoke(null)
        }
    }.addOnFailureListener { exception ->
        if (exception is ResolvableApiException) {
            try {
                val intentSenderRequest =
                    IntentSenderRequest.Builder(exception.resolution).build()
                if (!resultInvoked) {
                    resultInvoked = true
                    result.invoke(intentSenderRequest)
                }
            } catch (ignored: IntentSender.SendIntentException) {
                // Ignore the error.
            }
        }
    }
}
