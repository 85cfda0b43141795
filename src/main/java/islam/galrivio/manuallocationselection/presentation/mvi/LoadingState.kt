/*
 * Data-free ScreenState singleton; its toString is just its simple name.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

data object LoadingState : ScreenState
