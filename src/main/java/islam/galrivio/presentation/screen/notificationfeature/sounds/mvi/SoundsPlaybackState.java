/*
 * Empty marker interface implemented by PlaybackInitial and PlaybackSuccess.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public interface SoundsPlaybackState {
}
