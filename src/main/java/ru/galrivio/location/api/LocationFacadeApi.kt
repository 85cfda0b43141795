/*
 * Public entry point for location features. Callers create it through initialize with an
 * application context, an API key and an optional analytics service, then fetch it through
 * instance or getInstance, which both call LocationFacadeImpl.getInstance(). It exposes
 * authorization status, permission and provider requests, automatic-update and placemark state,
 * and location updates as flows. It also has suspend geocoding and search calls that return
 * Result.
 */
package ru.galrivio.location.api

import kotlinx.coroutines.flow.Flow as i
import android.content.Context
import androidx.activity.ComponentActivity as l_2
import androidx.compose.runtime.Composable
import java.util.Locale
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.api.model.LocationAuthorizationStatus
import ru.galrivio.location.api.model.UpdateLocationResult
import ru.galrivio.location.internal.LocationFacadeImpl

interface LocationFacadeApi {

  companion object {

    fun initialize(
      applicationContext: Context,
      apiKey: String,
      service: IALocationAnalyticsService? = null,
    ): LocationFacadeApi {
      // The service defaults to null, so callers can skip analytics reporting.
      return LocationFacadeImpl.initialize(applicationContext, apiKey, service)
    }

    val instance: LocationFacadeApi
      /**
       * The JvmName stops the getter compiling to getInstance(), which would clash with the
       * companion function of the same name.
       */
      @JvmName("instance") get() = LocationFacadeImpl.getInstance()

    fun getInstance(): LocationFacadeApi = LocationFacadeImpl.getInstance()
  }

  // MARK: - Authorization

  val authorizationStatus: LocationAuthorizationStatus
  val authorizationStatusFlow: i<LocationAuthorizationStatus>

  fun locationEnabled(): Boolean
  fun locationProviderEnabled(): Boolean // Check location provider
  fun locationPermissionEnabled(): Boolean // Check location permission

  fun registerLocationProvider(caller: l_2, onResult: (Boolean) -> Unit)
  fun launchLocationProvider()

  fun registerLocationPermission(caller: l_2, onResult: (Boolean) -> Unit)
  fun launchLocationPermission()

  fun requestLocationPermission()
  fun requestLocationProvider()

  @Composable
  fun rememberLocationProvider(onResult: (Boolean) -> Unit)

  @Composable
  fun rememberLocationPermission(caller: l_2, onResult: (Boolean) -> Unit)

  // MARK: - Location

  var automaticUpdateLocations: Boolean
  val automaticUpdateLocationsFlow: i<Boolean>

  var placemark: IPlacemark?

  suspend fun onStart()

  fun updateLocation()

  val didUpdateLocation: i<UpdateLocationResult>

  /**
   * Failures come back through Result, so callers must check it.
   */
  suspend fun reverseGeocoding(
    latitude: Double,
    longitude: Double,
    locale: Locale,
  ): Result<IPlacemark>

  /**
   * Result keeps a failed search apart from a successful one that found no matches.
   */
  suspend fun searchLocation(
    query: String,
    locale: Locale,
  ): Result<List<IPlacemark>>

}
