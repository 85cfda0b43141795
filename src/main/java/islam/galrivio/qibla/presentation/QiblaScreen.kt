/*
 * Renders the Qibla sheet and picks one panel from the view model's qiblaState. It also ties
 * sensor and location work to the lifecycle. The location-disabled panel's action switches to the
 * loading state and restarts the work. The show-qibla state draws the compass and vibrates on
 * entry.
 */
package islam.galrivio.qibla.presentation

import topbaractions.BackAction
import topbar.TopBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import java.util.concurrent.atomic.AtomicBoolean
import islam.galrivio.qibla.presentation.state.LocationDisabledState
import islam.galrivio.qibla.presentation.state.LocationLoadingState
import islam.galrivio.qibla.presentation.state.LowAccuracyCalibrationState
import islam.galrivio.qibla.presentation.state.NoSensorsState
import islam.galrivio.qibla.presentation.state.ShowQibla
import lifecycle.LifecycleEffect
import choice.Option as QiblaState
import components.AppScaffold
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import vibration.VibrationPlayer

@Composable
fun QiblaScreen(
    viewModel: QiblaViewModel = hiltViewModel(),
    navController: NavController
) {
    // Sensors and location stop when the screen stops; they are restarted through
    // viewModel.start() when the screen starts again.
    val stopped = remember { AtomicBoolean(false) }
    LifecycleEffect(
        onStart = { if (stopped.getAndSet(false)) viewModel.start() },
        onStop = { stopped.set(true); viewModel.stop() }
    )
    // A new VibrationPlayer is created on every recomposition.
    val vibrate = VibrationPlayer(LocalContext.current)
    AppScaffold(
        backgroundColor = LocalThemeColors.current.background,
        topBar = TopBarState(BackAction { navController.popBackStack() }, null),
    ) {
        when (viewModel.qiblaState.value) {
            QiblaState.OptionFifth -> {
                NoSensorsState()
            }
            QiblaState.OptionSecond -> {
                LocationDisabledState {
                    // The state moves to the loading panel before start, so that panel is visible
                    // while a fix is awaited.
                    viewModel.setState(QiblaState.OptionThird)
                    viewModel.start()
                }
            }
            QiblaState.OptionThird -> {
                LocationLoadingState()
            }
            QiblaState.OptionFourth -> {
                LowAccuracyCalibrationState()
            }
            QiblaState.OptionSixth -> {
                ShowQibla(viewModel, vibrate)
                // Keyed on Unit, this runs once each time the branch enters composition. Leaving
                // OptionSixth and returning vibrates again.
                LaunchedEffect(Unit) {
                    vibrate.call(0)
                }
            }
            // OptionFirst leaves the scaffold body empty.
            QiblaState.OptionFirst -> {
            }
        }
    }
}
