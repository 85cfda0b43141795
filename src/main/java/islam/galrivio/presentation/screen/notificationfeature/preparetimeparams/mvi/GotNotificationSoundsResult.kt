/*
 * Event carrying a notification sounds result back into the view model.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi

import notificationsounds.NotificationSoundsResult

data class GotNotificationSoundsResult(val result: NotificationSoundsResult):
    PrepareTimeParamsEvent
