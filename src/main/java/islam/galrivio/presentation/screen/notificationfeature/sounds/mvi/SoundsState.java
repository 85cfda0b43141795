/*
 * Empty marker interface for sounds states, implemented by SoundsInitial.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public interface SoundsState {
}
