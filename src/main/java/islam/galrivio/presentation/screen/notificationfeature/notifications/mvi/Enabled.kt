package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi

import notificationui.NotificationItemUi
import notificationui.NotificationTypeUi
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames

/**
 * warningInfo is nullable: no warning card is shown then.
 */
internal data class Enabled(
    val params: MutableMap<TimeNames, NotificationParam>,
    val times: List<TimeNames>,
    val timesUi: List<NotificationItemUi>,
    val warningInfo: NotificationTypeUi?,
) : NotificationsState
