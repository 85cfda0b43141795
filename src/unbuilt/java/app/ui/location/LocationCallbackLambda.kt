/*
 * A one-argument callback over the facade and locationEnabled, chosen by kind. Most branches take
 * a Boolean, but kind 2 takes an ActivityResult.
 */
package app.ui.location

import androidx.activity.result.ActivityResult
import islam.galrivio.locationmap.presentation.composeview.LocationTypeForeground
import islam.galrivio.qibla.presentation.state.LocationDisabledState
import ru.galrivio.location.api.LocationFacadeApi

class LocationCallbackLambda(
  val locationFacadeApi: LocationFacadeApi,
  val locationEnabled: () -> Unit,
  val kind: Int,
) : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      // Kind 0 needs both the grant and an enabled provider; if either is missing, nothing is
      // reported.
      if ((p1 as Boolean) && locationFacadeApi.locationProviderEnabled()) {
        locationEnabled()
      }
      Unit
    }
    1 -> LocationTypeForeground.onProviderSettingsResult(locationFacadeApi, locationEnabled, p1 as Boolean)
    // A Boolean passed for this kind fails the cast with ClassCastException.
    2 -> LocationTypeForeground.onLocationPermissionResult(locationFacadeApi, locationEnabled, p1 as ActivityResult)
    else -> LocationDisabledState.onPermissionGranted(locationFacadeApi, locationEnabled, p1 as Boolean)
  }
}
