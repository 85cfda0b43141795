/*
 * Data-free MainAction singleton; its toString is just its simple name.
 */
package islam.galrivio.presentation.mainactivity.mvi

data object RequestLocationPermission : MainAction
