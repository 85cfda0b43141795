/*
 * Stateless MainEvent singleton; all senders share the single instance.
 */
package islam.galrivio.presentation.mainactivity.mvi

data object OnStop : MainEvent
