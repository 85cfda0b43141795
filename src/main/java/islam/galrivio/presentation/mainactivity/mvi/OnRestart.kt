/*
 * Data-free MainEvent singleton; as a data object it prints "OnRestart".
 */
package islam.galrivio.presentation.mainactivity.mvi

data object OnRestart : MainEvent
