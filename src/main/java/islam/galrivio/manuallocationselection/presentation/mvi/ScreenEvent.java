/*
 * Marker interface with no members; PressedOnCancel is the singleton that implements it.
 */
package islam.galrivio.manuallocationselection.presentation.mvi;

public interface ScreenEvent {}
