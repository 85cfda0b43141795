/*
 * Marker interface with no members; FinishAction and SelectLocationAction implement it as
 * field-less singletons.
 */
package islam.galrivio.manuallocationselection.presentation.mvi;

public interface ScreenAction {}
