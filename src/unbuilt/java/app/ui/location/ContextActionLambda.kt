/*
 * A zero-argument action that opens the app settings screen through the given result launcher,
 * with kind choosing the route. The launcher's result callback decides what happens on return.
 */
package app.ui.location

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import components.getSettingsIntent
import islam.galrivio.locationmap.presentation.composeview.LocationTypeForeground
import islam.galrivio.qibla.presentation.state.LocationDisabledState

class ContextActionLambda(
  val allowLocationInSettingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
  val context: Context,
  val kind: Int,
) : () -> Any? {

  override fun invoke(): Any? = when (kind) {
    0 -> {
      // Kind 0 matches the Blocked button in LocationPermissionContent and returns Unit, so every
      // branch yields Any?.
      allowLocationInSettingsLauncher.launch(context.getSettingsIntent())
      Unit
    }
    // Any kind other than 0 or 1 goes to LocationDisabledState.
    1 -> LocationTypeForeground.openAppSettings(allowLocationInSettingsLauncher, context)
    else -> LocationDisabledState.openAppSettings(allowLocationInSettingsLauncher, context)
  }
}
