/*
 * Empty marker interface implemented by OnDispose, OnPause, OnResume and RepeatButtonPressed.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public interface SoundsEvent {
}
