/*
 * Pairs the notification param being edited with the prayer time name it belongs to.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi

import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames

data class ContentState(
    val param: NotificationParam,
    val timeName: TimeNames
) : PrepareTimeParamsState
