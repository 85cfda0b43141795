package ru.galrivio.location.internal.utils

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailabilityLight

// The SDK provider is used only when the availability check returns 0.
fun Context.currentLocationProvider(): LocationProvider = when {
    // Any nonzero result falls back to OSM, not just one specific code.
    GoogleApiAvailabilityLight.getInstance()
        .isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0 -> LocationProvider.ANDROID_SDK
    else -> {
        LocationProvider.OSM
    }
}
