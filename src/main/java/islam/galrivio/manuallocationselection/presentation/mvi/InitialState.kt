/*
 * ScreenState singleton; ScreenState is open, so other classes may be states too.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

data object InitialState : ScreenState
