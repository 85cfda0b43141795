/*
 * Decides whether the app can obtain a location: both location permissions must be granted and the
 * location providers switched on. locationEnabled joins the two checks, and each check reads the
 * current system state on every call, with nothing cached.
 */
package ru.galrivio.location.internal.data.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

class LocationUtil(val context: Context) {

    fun locationEnabled(): Boolean {
        return locationPermissionEnabled() && locationProviderEnabled()
    }

    fun locationPermissionEnabled(): Boolean {
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        // Both must be granted, so a user who allowed only approximate location gets false.
        return coarse == PackageManager.PERMISSION_GRANTED && fine == PackageManager.PERMISSION_GRANTED
    }

    fun locationProviderEnabled(): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE).let { it as LocationManager }

        // From Android P on, the system location switch and the network provider must both be on.
        // Earlier versions require both the GPS and network providers enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            LocationManagerCompat.isLocationEnabled(locationManager) && isNetworkEnabled
        } else {
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            isGpsEnabled && isNetworkEnabled
        }
    }

}
