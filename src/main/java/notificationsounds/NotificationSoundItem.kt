package notificationsounds

import android.graphics.Bitmap
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.SoundsPlaybackState

/** One row of the sound picker. */
data class NotificationSoundItem(
    val id: String,
    val label: String,
    val details: String?,
    val bitmap: Bitmap,
    val playbackState: SoundsPlaybackState,
)
