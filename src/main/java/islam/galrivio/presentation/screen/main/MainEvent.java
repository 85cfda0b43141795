/*
 * Memberless marker for main screen events, implemented here by the MainOnStart and MainStarted
 * singletons.
 */
package islam.galrivio.presentation.screen.main;

public interface MainEvent {
}
