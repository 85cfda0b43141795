package app.notify

import app.notification.ApiTimeNames
import app.notification.InfoState
import app.notification.NotificationState
import ui.NotificationTypeUi

/**
 * Only ApiTimeNames and InfoState have a UI type; every other state maps to null.
 */
fun NotificationState.toUi(): NotificationTypeUi? {
    return when (this) {
        ApiTimeNames -> NotificationTypeUi.Api
        InfoState -> NotificationTypeUi.Info
        else -> null
    }
}
