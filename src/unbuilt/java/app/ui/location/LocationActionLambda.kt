/*
 * Kind chooses between asking for the location permission and asking to enable the provider,
 * either directly (0, 1) or through LocationDisabledState (2, or any other value).
 */
package app.ui.location

import islam.galrivio.qibla.presentation.state.LocationDisabledState
import ru.galrivio.location.api.LocationFacadeApi

class LocationActionLambda(val locationFacadeApi: LocationFacadeApi, val kind: Int) : () -> Any? {

  override fun invoke(): Any? = when (kind) {
    0 -> {
      locationFacadeApi.launchLocationPermission()
      Unit
    }
    1 -> {
      locationFacadeApi.launchLocationProvider()
      Unit
    }
    2 -> LocationDisabledState.launchLocationPermission(locationFacadeApi)
    else -> LocationDisabledState.launchLocationProvider(locationFacadeApi)
  }
}
