/*
 * Reports the current location authorization status by combining a persisted value with live
 * permission and provider checks. get reads the stored status synchronously, then lets the device
 * state override it. With permission granted, the provider state picks AuthorizedWhenUseApp or
 * ProviderDisabled, and that value is written back in the background. Without permission, stored
 * granted-style values are removed, and anything other than Denied or Blocked becomes
 * NotDetermined.
 */
package ru.galrivio.location.internal.data.repository

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import ru.galrivio.location.api.model.LocationAuthorizationStatus
import ru.galrivio.location.internal.data.storage.LocationStorage
import ru.galrivio.location.internal.data.utils.LocationUtil

internal class LocationAuthorizationRepository(
    private val storage: LocationStorage,
    private val locationUtil: LocationUtil,
) {

    fun get(): LocationAuthorizationStatus {
        // runBlocking holds the caller until the storage flow emits once. The value may be null
        // when nothing has been stored yet.
        var status = runBlocking { storage.getObject<LocationAuthorizationStatus>(
            key = LOCATION_AUTHORIZATION_KEY,
            type = LocationAuthorizationStatus::class.java
        ).first() }
        if (locationUtil.locationPermissionEnabled()) {
            if (locationUtil.locationProviderEnabled()) {
                // The write is fire-and-forget on GlobalScope, so the returned status does not
                // wait for it to be persisted.
                GlobalScope.launch { set(LocationAuthorizationStatus.AuthorizedWhenUseApp) }
                status = LocationAuthorizationStatus.AuthorizedWhenUseApp
            } else {
                GlobalScope.launch { set(LocationAuthorizationStatus.ProviderDisabled) }
                status = LocationAuthorizationStatus.ProviderDisabled
            }
        } else {
            // Only granted-style values are cleared, so a stored Denied or Blocked survives losing
            // the permission.
            if (status == LocationAuthorizationStatus.AuthorizedWhenUseApp || status == LocationAuthorizationStatus.ProviderDisabled) GlobalScope.launch { storage.removeValue(LOCATION_AUTHORIZATION_KEY) }
            // For example, a stored null or ProviderDisabled returns NotDetermined, while a stored
            // Blocked returns Blocked.
            if (status !=  LocationAuthorizationStatus.Denied && status != LocationAuthorizationStatus.Blocked) status = LocationAuthorizationStatus.NotDetermined
        }
        // Every path above replaces a null stored value, so this assertion never fails.
        return status!!
    }

    suspend fun set(status: LocationAuthorizationStatus) {
        storage.setObject(
            key = LOCATION_AUTHORIZATION_KEY,
            value = status
        )
    }

    companion object {
        private val LOCATION_AUTHORIZATION_KEY = stringPreferencesKey("location_authorization_key")
    }
}
