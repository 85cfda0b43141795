/*
 * MainAction singleton without fields, one of the requests MainViewModel sends out.
 */
package islam.galrivio.presentation.mainactivity.mvi

data object RequestEvaluation : MainAction
