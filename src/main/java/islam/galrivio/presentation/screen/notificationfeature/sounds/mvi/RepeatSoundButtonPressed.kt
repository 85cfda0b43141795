/*
 * Event raised when the repeat button is pressed for the sound with soundId.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi

internal data class RepeatSoundButtonPressed(val soundId: String) : SoundsEvent
