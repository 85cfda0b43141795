/*
 * ScreenAction that wraps one status string.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

internal class StatusMessage(val status: String) : ScreenAction
