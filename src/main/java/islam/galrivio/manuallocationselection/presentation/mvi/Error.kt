/*
 * ScreenState variant named Error that carries one place string.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

internal data class Error(val place: String) : ScreenState
