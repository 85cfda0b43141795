/*
 * Shows the location prompt that matches the facade's current authorization status and calls
 * locationEnabled once location becomes usable. The status flow is collected into Compose state,
 * so each change recomposes the screen and picks a new branch. The provider callback reports
 * success as soon as the provider turns on. The permission callback also requires the provider to
 * be on. When blocked, the settings screen is opened through an activity-result launcher, and
 * returning from it asks for the permission again. Once authorized, the screen renders nothing.
 */
package app.ui.location

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import components.TextWithButton
import components.getSettingsIntent
import islam.islamapp.R
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.LocationAuthorizationStatus
import widgets.TextWithAction

@Composable
fun LocationPermissionContent(
    locationDisabledText: String,
    locationBlockedText: String,
    providerDisabledText: String,
    locationEnabled: () -> Unit,
    locationEnabledRetryCallback: () -> Unit,
) {
    val context = LocalContext.current
    // The host must be a ComponentActivity itself; any other context, including a wrapper around
    // one, fails this cast with ClassCastException.
    val activity = context as ComponentActivity
    val locationFacadeApi = LocationFacadeApi.Companion.instance
    // Enabling the provider alone is enough here; this path does not check the permission.
    locationFacadeApi.rememberLocationProvider { enabled ->
        if (enabled) locationEnabled()
    }
    // A grant while the provider is off does nothing here; the provider callback above reports the
    // later enable.
    locationFacadeApi.rememberLocationPermission(activity) { granted ->
        if (granted && locationFacadeApi.locationProviderEnabled()) locationEnabled()
    }
    // Coming back from the app settings screen asks for the permission again
    val allowLocationInSettingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) locationFacadeApi.launchLocationPermission()
    }
    // The current status is the initial value, so the first composition shows the right branch
    // before the flow emits anything.
    val authorizationStatus = locationFacadeApi.authorizationStatusFlow
        .collectAsState(locationFacadeApi.authorizationStatus).value
    Box(
        Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        when (authorizationStatus) {
            LocationAuthorizationStatus.NotDetermined,
            LocationAuthorizationStatus.Denied -> {
                // Both NotDetermined and Denied can still use the in-place request, so the button
                // asks again; the retry callback goes to the caller.
                TextWithButton(
                    locationDisabledText,
                    { locationFacadeApi.launchLocationPermission() },
                    locationEnabledRetryCallback,
                    R.string.action_retry
                )
            }
            // Blocked cannot be re-asked in place, so the button opens the settings intent through
            // the launcher above.
            LocationAuthorizationStatus.Blocked -> {
                TextWithButton(
                    locationBlockedText,
                    { allowLocationInSettingsLauncher.launch(context.getSettingsIntent()) },
                    locationEnabledRetryCallback,
                    R.string.location_blocked_msg
                )
            }
            LocationAuthorizationStatus.ProviderDisabled -> {
                TextWithAction(
                    { locationFacadeApi.launchLocationProvider() },
                    providerDisabledText
                )
            }
            // No UI is drawn; the caller learns of success only through locationEnabled.
            LocationAuthorizationStatus.AuthorizedWhenUseApp -> {
            }
        }
    }
}
