package notificationsounds

import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames

/** Which time's sound the picker edits: the main one, or the prepare reminder's when [isPrepare]. */
data class NotificationSoundsArgument(
    val timeName: TimeNames,
    val isPrepare: Boolean,
    val param: NotificationParam,
)
