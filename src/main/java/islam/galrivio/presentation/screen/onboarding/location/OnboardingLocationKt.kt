/*
 * Shows the location step of onboarding: it asks for location access, draws a prompt that matches
 * the current authorization status, and moves on when the view model emits a navigation event.
 * Status values come from LocationFacadeApi into composition. Permission and provider callbacks
 * become view model actions, and button presses become view model events. The view model's news
 * flow is collected only while the screen is in composition, and each item is passed to
 * handleNews, which picks the next route.
 */
package islam.galrivio.presentation.screen.onboarding.location

import android.app.Activity.RESULT_CANCELED
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.compose.foundation.layout.systemBarsPadding
import app.vendor.ManufactureDataProvider
import firstlaunch.FirstLaunchFinishLogger
import islam.islamapp.R
import islam.galrivio.domain.utils.getNotificationPermissionState
import islam.galrivio.presentation.App
import islam.galrivio.presentation.navigation.MainScreen
import islam.galrivio.presentation.navigation.OnboardingLocationScreen
import islam.galrivio.presentation.navigation.OnboardingNotificationsScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import location2.DrawLocationDenied
import navigation.EnabledState
import navigation.NavigateToHome as NavigateToMain
import navigation.NavigateToManuallyLocationSelection
import navigation.NavigateToNotification
import navigation.NavigationEvent
import navigation.OpenLocationSettingsEvent as OpenSettingsRequested
import navigation.LocationAccessPermissionClickEvent as PermissionRequested
import navigation.PressedOnManuallyLocationSelection
import navigation.FinishScreenEvent as ProviderEnableRequested
import navigation.FirstLocationServicesEvent as StatusChanged
import navigation.ToggleState
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.LocationAuthorizationStatus
import app.util.AppUtils
import components.getSettingsIntent

@Composable
fun OnboardingLocation(navController: NavController) {
    // Public entry point that gets the view model from Hilt, scoped to the current navigation back
    // stack entry, and passes it to the private overload.
    val viewModel = hiltViewModel<LocationViewModel>()
    OnboardingLocation(viewModel, navController)
}

@Composable
private fun OnboardingLocation(viewModel: LocationViewModel, navController: NavController) {
    val context = LocalContext.current
    // The screen must be hosted in a ComponentActivity, because otherwise this cast throws.
    val activity = context as ComponentActivity
    val coroutineScope = rememberCoroutineScope()
    val locationFacadeApi = LocationFacadeApi.getInstance()
    // The initial value is the status read right now, so the first frame draws the correct prompt
    // instead of waiting for the flow to emit.
    val authorizationStatus = locationFacadeApi.authorizationStatusFlow.collectAsState(
        initial = locationFacadeApi.authorizationStatus,
    ).value
    // Each provider on or off report reaches the view model as a ToggleState action.
    locationFacadeApi.rememberLocationProvider { isEnabled ->
        viewModel.acceptAction(ToggleState(isEnabled))
    }
    // If permission is granted, the provider request starts at once, so the user goes straight
    // from the permission dialog to enabling the provider.
    locationFacadeApi.rememberLocationPermission(activity) { isGranted ->
        viewModel.acceptAction(EnabledState(isGranted))
        if (isGranted) locationFacadeApi.launchLocationProvider()
    }
    val allowLocationInSettingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Returning from the settings screen without a result asks for the permission again
            if (result.resultCode == RESULT_CANCELED) {
                locationFacadeApi.launchLocationPermission()
            }
        }
    // Keyed on Unit, so the permission request runs once when the screen first enters composition
    // and is not repeated on recomposition.
    LaunchedEffect(Unit) {
        locationFacadeApi.launchLocationPermission()
    }

    // Keyed on Unit, so authorizationStatus in StatusChanged is the value read on the first
    // composition. The finish log reads the current status when it is written.
    DisposableEffect(Unit) {
        viewModel.acceptEvent(
            StatusChanged(authorizationStatus),
        )
        // Collection runs in the composition's coroutine scope, and the job is cancelled on
        // dispose, so no navigation is handled after the screen leaves composition.
        val newsJob = viewModel.news
            .onEach { news ->
                if (news is NavigateToMain) {
                    // The finish log is written before handleNews navigates, so it still runs with
                    // this screen's context.
                    FirstLaunchFinishLogger.logFinishScreen(
                        locationAuthorizationStatus = locationFacadeApi.authorizationStatus,
                        notificationPermissionState = getNotificationPermissionState(context),
                        lastScreen = "Location permission",
                        isBatteryOptimizationIgnored = AppUtils.isBatteryOptimizationIgnored(context),
                        isCustomOs = ManufactureDataProvider(context).isCustomOs(),
                    )
                }
                handleNews(news, navController)
            }
            .launchIn(coroutineScope)

        onDispose {
            // Without this cancel, a second collector could run if the effect restarted, and each
            // event would then be handled twice.
            newsJob.cancel()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(
                start = 16.dp,
                top = 100.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each denied state reuses DrawLocationDenied with its own message and button action. Skip
        // is the same in every branch: it asks the view model for manual location selection.
        when (authorizationStatus) {
            LocationAuthorizationStatus.NotDetermined,
            LocationAuthorizationStatus.Denied,
            -> DrawLocationDenied(
                message = R.string.on_board_location_permission_message,
                buttonText = R.string.on_board_location_permission_allow_button,
                onClick = {
                    viewModel.acceptEvent(
                        PermissionRequested(authorizationStatus),
                    )
                    locationFacadeApi.launchLocationPermission()
                },
                onSkipClick = {
                    viewModel.acceptAction(PressedOnManuallyLocationSelection)
                },
            )

            // Here the permission can only be changed in system settings, so the button opens them
            // through the launcher. Coming back with RESULT_CANCELED requests the permission
            // again.
            LocationAuthorizationStatus.Blocked -> {
                DrawLocationDenied(
                    message = R.string.on_board_location_blocked_message,
                    buttonText = R.string.on_board_location_permission_settings_text_button,
                    onClick = {
                        viewModel.acceptEvent(OpenSettingsRequested(authorizationStatus))

                        allowLocationInSettingsLauncher.launch(
                            context.getSettingsIntent(),
                        )
                    },
                    onSkipClick = {
                        viewModel.acceptAction(PressedOnManuallyLocationSelection)
                    },
                )
            }

            // The permission is held but the provider is off, so the button only asks to enable
            // the provider.
            LocationAuthorizationStatus.ProviderDisabled -> {
                DrawLocationDenied(
                    message = R.string.on_board_location_provider_disabled,
                    buttonText = R.string.main_enable_button,
                    onClick = {
                        viewModel.acceptEvent(ProviderEnableRequested(authorizationStatus))
                        locationFacadeApi.launchLocationProvider()
                    },
                    onSkipClick = {
                        viewModel.acceptAction(PressedOnManuallyLocationSelection)
                    },
                )
            }

            // Once authorized, no prompt is drawn and the column stays empty.
            LocationAuthorizationStatus.AuthorizedWhenUseApp -> Unit
        }
    }
}


/**
 * Turns each navigation event into a route. Because when is used as an expression, it must be
 * exhaustive, so these three branches must cover every NavigationEvent for the code to compile.
 */
private fun handleNews(news: NavigationEvent, navController: NavController) {
    return when (news) {
        NavigateToMain -> {
            navController.navigate(MainScreen.route)
        }

        NavigateToNotification -> {
            // Only this branch removes the location screen from the back stack, inclusive of
            // itself, so Back from notifications does not return here. Going to main or to manual
            // selection leaves it on the stack.
            navController.navigate(OnboardingNotificationsScreen.route) {
                popUpTo(OnboardingLocationScreen.route) {
                    inclusive = true
                }
            }
        }

        NavigateToManuallyLocationSelection -> {
            navController.navigate(App.featureProvider.manualLocationSelection.route)
        }
    }
}
