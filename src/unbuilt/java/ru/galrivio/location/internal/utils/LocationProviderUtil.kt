package ru.galrivio.location.internal.utils

import android.content.Context
import e5.e_2
import e5.f_2

// The SDK provider is used only when the availability check returns 0.
fun Context.currentLocationProvider(): LocationProvider = when {
    // Any nonzero result falls back to OSM, not just one specific code.
    e_2.d
        .b(this, f_2.a) == 0 -> LocationProvider.ANDROID_SDK
    else -> {
        LocationProvider.OSM
    }
}
