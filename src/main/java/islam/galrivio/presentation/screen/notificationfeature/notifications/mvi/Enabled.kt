package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi

import notificationui.NotificationItemUi
import notificationui.NotificationTypeUi
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames

/**
 * Params values and warningInfo are nullable, so readers must handle a TimeNames key with no
 * parameter.
 */
internal data class Enabled(
    val params: Map<TimeNames, NotificationParam?>,
    val times: List<TimeNames>,
    val timesUi: List<NotificationItemUi>,
    val warningInfo: NotificationTypeUi?,
) : NotificationsState
