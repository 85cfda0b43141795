package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi

/**
 * Event carrying only a sound identifier; as a plain class, its equality is by reference.
 */
internal class SoundIdAction(val soundId: String) : SoundsEvent
