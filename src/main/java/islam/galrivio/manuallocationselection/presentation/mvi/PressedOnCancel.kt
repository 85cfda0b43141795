/*
 * ScreenEvent singleton with no payload; all senders share one instance.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

data object PressedOnCancel : ScreenEvent
