package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi

import time.params.TimeParamsResult

/**
 * Event carrying the TimeParamsResult delivered when returning to this screen.
 */
internal data class ReturnToScreen(
    val result: TimeParamsResult,
) : NotificationsEvent
