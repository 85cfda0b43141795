/*
 * Chooses the widget body from the view model's current state. A success state draws the loaded
 * times and passes scheduler actions straight to the view model. A failed state is split by error
 * type into a location permission prompt, the loading layout, or a fixed Not Available box.
 * Presses in the permission prompt are sent back to the view model as actions, so any change of
 * state comes from the view model and not from here.
 */
package islam.galrivio.prayertimewidget.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import errors.NotAvailableException
import islam.galrivio.prayertimewidget.internal.mvi.Failed as FailedState
import islam.galrivio.prayertimewidget.internal.mvi.LocationEnableButtonPressed
import islam.galrivio.prayertimewidget.internal.mvi.ManuallyLocationButtonPressed
import islam.galrivio.prayertimewidget.internal.mvi.PrayerTimesViewModel
import islam.galrivio.prayertimewidget.internal.mvi.Success as SuccessState
import app.ui.location.LocationPermissionContent
import islam.islamapp.R
import ru.galrivio.prayertimes.api.models.IAPrayerTimeException
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors

@Composable
internal fun WidgetStateContent(viewModel: PrayerTimesViewModel) {
    Box(contentAlignment = Alignment.Center) {
        // A state that is neither success nor failure matches no branch and leaves the centred Box
        // empty.
        when (val state = viewModel.state.value) {
            is SuccessState -> DrawSuccessState(
                timesUiModel = state.uiModel,
                onSchedulerAction = viewModel::acceptAction
            )

            is FailedState -> {
                // The type checks run in order, so an error that matches more than one type takes
                // the first matching branch.
                if (state.error is IAPrayerTimeException.LocationDisabled) {
                    LocationPermissionContent(
                        locationDisabledText = stringResource(R.string.widget_prayer_time_location_disabled),
                        locationBlockedText = stringResource(R.string.widget_prayer_time_location_blocked),
                        providerDisabledText = stringResource(R.string.widget_prayer_time_gps_disabled),
                        locationEnabled = {
                            viewModel.acceptAction(LocationEnableButtonPressed.INSTANCE)
                        },
                        locationEnabledRetryCallback = {
                            viewModel.acceptAction(ManuallyLocationButtonPressed.INSTANCE)
                        }
                    )
                } else if (state.error is IAPrayerTimeException.PlacemarkIsNull) {
                    // A missing placemark shows the loading layout instead of an error message.
                    DrawLoadingState()
                } else if (state.error is NotAvailableException) {
                    // The fixed 100 dp height gives the message a stable slot. A failure whose
                    // error matches none of the three checks draws nothing.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Not Available",
                            color = LocalThemeColors.current.secondaryContainer
                        )
                    }
                }
            }
        }
    }
}
