package islam.galrivio.presentation.screen.settings

import menu.MenuItem2

/**
 * Defaults to no sections until the view model sets the loaded list.
 */
data class SettingsState(
    val settings: List<List<MenuItem2>> = emptyList()
)
