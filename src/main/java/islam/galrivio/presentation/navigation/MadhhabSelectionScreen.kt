/*
 * Single-instance Route subclass; its route string names the graph destination.
 */
package islam.galrivio.presentation.navigation

data object MadhhabSelectionScreen : Route("madhhab_selection_screen")
