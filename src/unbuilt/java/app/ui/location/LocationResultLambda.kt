/*
 * Handles the result of an activity launch for the location flow, with kind choosing between
 * handling it here and handing it to a screen's own handler.
 */
package app.ui.location

import android.app.Activity
import androidx.activity.result.ActivityResult
import islam.galrivio.presentation.screen.onboarding.location.OnboardingLocationKt
import islam.galrivio.qibla.presentation.state.LocationDisabledState
import ru.galrivio.location.api.LocationFacadeApi

class LocationResultLambda(val locationFacadeApi: LocationFacadeApi, val kind: Int) : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      // Only a cancelled result asks for the permission again; every other result code is ignored.
      if ((p1 as ActivityResult).resultCode == Activity.RESULT_CANCELED) {
        locationFacadeApi.launchLocationPermission()
      }
      Unit
    }
    1 -> OnboardingLocationKt.onPermissionResult(locationFacadeApi, p1 as ActivityResult)
    else -> LocationDisabledState.onPermissionResult(locationFacadeApi, p1 as ActivityResult)
  }
}
