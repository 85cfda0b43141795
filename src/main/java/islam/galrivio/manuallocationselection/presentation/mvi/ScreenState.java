/*
 * Empty marker interface; the Initial, Loading and Selected singletons implement ScreenState2
 * rather than this type.
 */
package islam.galrivio.manuallocationselection.presentation.mvi;

public interface ScreenState {}
