/*
 * Settings screen state: menu items grouped into sections, empty until loaded.
 */
package islam.galrivio.presentation.screen.settings

import menu.MenuItem

data class SettingsState(
    val settings: List<List<MenuItem>> = emptyList()
)
