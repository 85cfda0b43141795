/*
 * ScreenState singleton; the ui package also has a composable named SelectedState.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

data object SelectedState : ScreenState
