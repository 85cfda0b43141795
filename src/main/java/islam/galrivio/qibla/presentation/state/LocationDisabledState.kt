/*
 * Turns the location facade's authorization status into one prompt and connects each prompt to the
 * matching system request. The status is collected as Compose state, so a change in status
 * recomposes the screen with a different prompt. Every path that can restore access checks again
 * before it calls the callback.
 */
package islam.galrivio.qibla.presentation.state

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import islam.galrivio.qibla.presentation.composeview.DrawLocationBlocked
import islam.galrivio.qibla.presentation.composeview.DrawLocationDenied
import islam.galrivio.qibla.presentation.composeview.DrawProviderDenied
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.LocationAuthorizationStatus

/**
 * Asks for what the compass lacks, by the location status: the permission (not asked yet or
 * denied), the app's settings (blocked) or the location switch (provider off). [locationEnabled]
 * runs once location can be read.
 */
@Composable
fun LocationDisabledState(locationEnabled: () -> Unit) {
    val locationFacadeApi = LocationFacadeApi.instance
    val context = LocalContext.current
    // The current status is the initial value, so the first frame already shows the right prompt
    // before the flow emits.
    val status by locationFacadeApi.authorizationStatusFlow.collectAsState(locationFacadeApi.authorizationStatus)
    // The cast requires a ComponentActivity host. A granted permission alone is not enough, so the
    // provider is checked too.
    locationFacadeApi.rememberLocationPermission(context as ComponentActivity) { granted ->
        if (granted && locationFacadeApi.locationProviderEnabled()) locationEnabled()
    }
    locationFacadeApi.rememberLocationProvider { enabled -> if (enabled) locationEnabled() }
    // The settings screen gives no useful result, so when it returns the code checks again whether
    // location can now be read.
    val allowLocationInSettingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (locationFacadeApi.locationEnabled()) locationEnabled()
    }
    when (status) {
        LocationAuthorizationStatus.NotDetermined,
        LocationAuthorizationStatus.Denied -> DrawLocationDenied { locationFacadeApi.launchLocationPermission() }
        LocationAuthorizationStatus.Blocked -> DrawLocationBlocked {
            allowLocationInSettingsLauncher.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
        }
        LocationAuthorizationStatus.ProviderDisabled -> DrawProviderDenied { locationFacadeApi.launchLocationProvider() }
        // Keyed on Unit, so the callback runs once while this branch stays composed, not on every
        // recomposition.
        LocationAuthorizationStatus.AuthorizedWhenUseApp -> LaunchedEffect(Unit) { locationEnabled() }
    }
}
