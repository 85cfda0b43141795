/*
 * Event of the notifications flow that wraps a TimeParamsResult from the time params model
 * package.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi

import islam.galrivio.presentation.screen.notificationfeature.timeparams.model.TimeParamsResult

internal data class ReturnToScreen(
    val result: TimeParamsResult,
) : NotificationsEvent
