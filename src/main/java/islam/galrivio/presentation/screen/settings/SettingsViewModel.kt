/*
 * Loads the settings sections once, synchronously, while the view model is being built, and
 * exposes them as a read-only state flow whose initial value is an empty state.
 */
package islam.galrivio.presentation.screen.settings

import androidx.lifecycle.ViewModel
import islam.galrivio.domain.usecase.MenuSectionsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsViewModel(
    private val getSettingsUseCase: MenuSectionsUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(SettingsState())
    val state: StateFlow<SettingsState> = _state.asStateFlow()

    init {
        handleStart()
    }

    private fun handleStart() {
        // Replaces the whole state in one assignment, so observers never see partly filled
        // sections.
        _state.value = SettingsState(
            settings = getSettingsUseCase.execute()
        )
    }
}
