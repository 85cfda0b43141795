/*
 * ScreenEffect singleton without fields; equal only to itself, so matchable with ==.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

data object PlaceSelectedEffect : ScreenEffect
