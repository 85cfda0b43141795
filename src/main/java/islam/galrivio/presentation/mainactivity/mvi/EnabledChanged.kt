/*
 * MainEvent carrying one Boolean, enabled, with value-based equality.
 */
package islam.galrivio.presentation.mainactivity.mvi

data class EnabledChanged(val enabled: Boolean) : MainEvent
