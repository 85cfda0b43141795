/*
 * Empty marker interface implemented by LoadFailure, LoadLoading and LoadSuccess.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public interface SoundsLoadState {
}
