/*
 * Empty marker interface that types the sounds flow's effect values.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public interface SoundsEffect {
}
