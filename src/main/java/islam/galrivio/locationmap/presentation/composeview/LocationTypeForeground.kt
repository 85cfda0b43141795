/*
 * Draws a tappable card for the foreground location method and, on tap, guides the user to grant
 * location permission and turn on the location provider. enabledLocation is called once both
 * conditions hold. All state is read from the shared LocationFacadeApi instance. Results arrive
 * through three callbacks that each re-check the conditions: the permission callback, the provider
 * callback and the settings-screen launcher. When permission is blocked, the tap sets a dialog
 * state whose confirm action opens the settings screen, and the dialog is drawn below the card.
 */
package islam.galrivio.locationmap.presentation.composeview

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dialog.ShowDialog as LocationDialog
import islam.islamapp.R
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.LocationAuthorizationStatus
import ru.galrivio.uikit.components.dialog.model.DialogState
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import components.getSettingsIntent as createSettingsIntent

@Composable
fun DrawLocationTypeForeground(enabledLocation: () -> Unit, onClick : () -> Unit) {
    // The context is cast to ComponentActivity below, so this composable must run inside one; any
    // other context throws ClassCastException.
    val context = LocalContext.current
    val locationFacade = LocationFacadeApi.getInstance()
    // Remembered across recompositions. Hide means no dialog is drawn, and dismissing the dialog
    // resets it to Hide.
    var dialogState by remember { mutableStateOf<DialogState>(DialogState.Hide) }
    // Only a grant is handled: a denial leaves everything unchanged until the next tap.
    locationFacade.rememberLocationPermission(context as ComponentActivity) { isGranted ->
        if (isGranted) {
            when {
                locationFacade.locationProviderEnabled() -> enabledLocation()
                else -> locationFacade.launchLocationProvider()
            }
        }
    }
    // A disabled result is ignored, mirroring the denial case above.
    locationFacade.rememberLocationProvider { isEnabled ->
        if (isEnabled) enabledLocation()
    }
    // Strings are resolved here because stringResource is composable and cannot be called inside
    // the onClick lambda that builds the dialog state.
    val title = stringResource(R.string.location_permission_setting)
    val confirmButton = stringResource(R.string.settings)
    val dismissButton = stringResource(R.string.cancel)
    // The settings screen returns RESULT_CANCELED, so the state is checked again afterwards
    val allowLocationInSettingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // Permission is re-checked first. If it is still missing, the permission request
                // is launched again. If it is granted, the provider is checked, and this path
                // calls requestLocationProvider rather than launchLocationProvider.
                when {
                    locationFacade.locationPermissionEnabled() -> {
                        when {
                            locationFacade.locationProviderEnabled() -> enabledLocation()
                            else -> locationFacade.requestLocationProvider()
                        }
                    }

                    else -> locationFacade.launchLocationPermission()
                }
            }
        }
    // onClick runs first on every tap. For example, with permission granted and the provider off,
    // the tap launches the provider prompt. With permission missing and status Blocked, the
    // settings dialog is shown. With any other status, the system permission request is launched.
    LocationTypeForeground(
        onClick = {
            onClick()
            when {
                locationFacade.locationPermissionEnabled() -> {
                    when {
                        locationFacade.locationProviderEnabled() -> enabledLocation()
                        else -> locationFacade.launchLocationProvider()
                    }
                }

                else -> when {
                    locationFacade.authorizationStatus == LocationAuthorizationStatus.Blocked ->
                        dialogState = DialogState.Show(
                            title,
                            confirmButton,
                            dismissButton,
                            onConfirm = {
                                allowLocationInSettingsLauncher.launch(context.createSettingsIntent())
                            }
                        )

                    else -> locationFacade.launchLocationPermission()
                }
            }
        }
    )
    // An explicit cast is needed because a delegated var cannot be smart-cast after the is check.
    if (dialogState is DialogState.Show) {
        LocationDialog(
            state = dialogState as DialogState.Show,
            onDismissRequest = { dialogState = DialogState.Hide },
        )
    }
}

/**
 * Card on the surface background with horizontal 16dp padding, where the whole card takes the tap.
 */
@Composable
private fun LocationTypeForeground(onClick: () -> Unit) = DrawCardView(
    modifier = Modifier.padding(horizontal = 16.dp),
    backgroundColor = LocalThemeColors.current.surface,
    onClick = onClick,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LocationIcon(R.drawable.ic_location_foreground)
        Spacer(modifier = Modifier.width(8.dp))
        LocationLabel(text = R.string.location_getting_method_foreground)
    }
}
