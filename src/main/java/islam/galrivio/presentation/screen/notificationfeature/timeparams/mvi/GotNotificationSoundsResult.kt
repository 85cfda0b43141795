/*
 * Event carrying the sound picker's result back into the view model.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi

import notificationsounds.NotificationSoundsResult

data class GotNotificationSoundsResult(
    val result: NotificationSoundsResult
) : TimeParamsEvent
