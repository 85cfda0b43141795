/*
 * ScreenAction singleton with no data; every use is the same instance.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

data object FinishAction : ScreenAction
