/*
 * Registers a bottom-sheet destination for manual location selection and reports its outcome
 * through `result`. On entering composition the sheet subscribes to the view model's effects: a
 * finish effect hides the keyboard and pops the sheet, and a place-selected effect also emits
 * PlaceSelected first. On leaving composition it sends FinishAction and cancels the subscription.
 */
package islam.galrivio.manuallocationselection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import feature.LocationResult
import feature.ManualLocationSelectionApi
import islam.galrivio.manuallocationselection.presentation.mvi.FinishAction
import islam.galrivio.manuallocationselection.presentation.mvi.FinishEffect
import islam.galrivio.manuallocationselection.presentation.mvi.ManualLocationSelectionViewModel
import islam.galrivio.manuallocationselection.presentation.mvi.PlaceSelectedEffect
import islam.galrivio.manuallocationselection.presentation.ui.ManualLocationSelectionDialog
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ManualLocationSelectionRoute(
) : ManualLocationSelectionApi {
    /**
     * Built with no replay or buffer, so a result emitted while nothing collects `result` is
     * dropped.
     */
    private val _result = MutableSharedFlow<LocationResult>()
    override val result: Flow<LocationResult> = _result
    override val route = MANUAL_LOCATION_SELECTION_ROUTE


    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        index: Int,
        paddingValues: PaddingValues
    ) {
        navGraphBuilder.bottomSheet(route) {
            val viewModel = hiltViewModel<ManualLocationSelectionViewModel>()
            val coroutineScope = rememberCoroutineScope()
            val keyboardController = LocalSoftwareKeyboardController.current
            // Keyed on Unit, so the subscription starts once per visit to the sheet and is torn
            // down only when the sheet leaves composition.
            DisposableEffect(Unit) {
                val newsJob = viewModel.news.onEach {
                    when (it) {
                        FinishEffect -> {
                            keyboardController?.hide()
                            navController.popBackStack()
                        }

                        PlaceSelectedEffect -> {
                            keyboardController?.hide()
                            // Emit suspends until current collectors take the value, so
                            // PlaceSelected is handed over before the sheet is popped.
                            _result.emit(LocationResult.PlaceSelected)
                            navController.popBackStack()
                        }
                    }
                }.launchIn(scope = coroutineScope)

                return@DisposableEffect object : DisposableEffectResult {
                    override fun dispose() {
                        // Runs whenever the sheet leaves composition, whether it was popped by an
                        // effect or dismissed another way, so the view model gets FinishAction in
                        // every case.
                        viewModel.acceptEvent(FinishAction)

                        newsJob.cancel()
                        coroutineScope.cancel()
                    }
                }
            }
            // User actions go through acceptAction, while only the dispose path uses acceptEvent.
            ManualLocationSelectionDialog(
                state = viewModel.state.value,
                action = { viewModel.acceptAction(it) }
            )
        }
    }

    private companion object {
        private const val MANUAL_LOCATION_SELECTION_ROUTE = "ManualLocationSelectionRoute"
    }
}
