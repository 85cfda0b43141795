/*
 * Builds the notification list items for the UI, pairing each time name with its sound icon and
 * its string resource.
 */
package app.notify

import androidx.annotation.DrawableRes
import ru.galrivio.prayertimes.R
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.NotificationSoundType
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.getResId
import notificationui.NotificationItemUi

/**
 * Disabled and Silent each get their own icon, while Adhan, Default and Alarm all share the media
 * icon.
 */
@get:DrawableRes
private val NotificationSoundType.icon: Int
    get() {
        return when (this) {
            NotificationSoundType.Adhan -> R.drawable.ic_notification_media
            NotificationSoundType.Default -> R.drawable.ic_notification_media
            NotificationSoundType.Alarm -> R.drawable.ic_notification_media
            NotificationSoundType.Disabled -> R.drawable.ic_notification_off
            NotificationSoundType.Silent -> R.drawable.ic_notification_mute
        }
    }

object UiModelMapper {
fun toUiModel(
    times: List<TimeNames>,
    timeNotificationParams: Map<TimeNames, NotificationParam>
): List<NotificationItemUi> {
    // The result keeps the order of times and has one item per entry, duplicates included.
    return times.map {
        // Every time in times must have an entry in the map, or the !! throws
        // NullPointerException.
        val params = timeNotificationParams[it]!!
        NotificationItemUi(
            timeName = it,
            soundIcon = params.sound.type.icon,
            timeNameRes = it.getResId()
        )
    }
}
}
