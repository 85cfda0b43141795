/*
 * Screen state holding the notification parameter being edited and the prayer time it belongs to;
 * the view model's handlers change it only while the state is this type.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi

import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames

data class Content(
    val param: NotificationParam,
    val timeName: TimeNames
) : TimeParamsState
