package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi

import ru.galrivio.prayertimes.api.models.NotificationSound

/**
 * Effect asking for a failure dialog about the given sound.
 */
internal data class ShowSoundFailedDialog(val sound: NotificationSound):  SoundsEffect
