/*
 * Screen event carrying new search text as a plain string.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

internal class SearchQueryChangedAction(val text: String) : ScreenEvent
