/*
 * MainEvent singleton with no data; every use is one instance.
 */
package islam.galrivio.presentation.mainactivity.mvi

data object NavigationCompleted : MainEvent
