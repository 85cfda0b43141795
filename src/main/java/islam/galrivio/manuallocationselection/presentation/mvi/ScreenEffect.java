/*
 * Marker interface with no members; FinishEffect and PlaceSelectedEffect implement it as
 * field-less singletons.
 */
package islam.galrivio.manuallocationselection.presentation.mvi;

public interface ScreenEffect {}
