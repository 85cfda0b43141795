/*
 * ScreenAction singleton carrying no place; any chosen place travels elsewhere.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

data object SelectLocationAction : ScreenAction
