/*
 * MainEvent singleton carrying nothing; equal only to itself, matchable with ==.
 */
package islam.galrivio.presentation.mainactivity.mvi

data object OnStart : MainEvent
