/*
 * ScreenEffect singleton carrying nothing; as a data object it prints "FinishEffect".
 */
package islam.galrivio.manuallocationselection.presentation.mvi

data object FinishEffect : ScreenEffect
