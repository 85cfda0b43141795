package notificationsounds

import ru.galrivio.prayertimes.api.models.NotificationSound

/** What the sound picker hands back to the screen that shows it. */
sealed interface NotificationSoundsResult

/** The user picked [sound] and it played. */
data class NotificationSoundSelected(val sound: NotificationSound) : NotificationSoundsResult
