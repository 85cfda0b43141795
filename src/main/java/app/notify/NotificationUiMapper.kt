/*
 * Maps a notification state to its UI type: one state gives Setting, another gives Info, and any
 * other state gives null.
 */
package app.notify

import app.notification.ApiTimeNames
import app.notification.InfoState
import app.notification.NotificationState
import notificationui.NotificationTypeUi

object NotificationUiMapper {
    fun toUi(state: NotificationState): NotificationTypeUi? {
        return when (state) {
            ApiTimeNames -> NotificationTypeUi.Setting
            InfoState -> NotificationTypeUi.Info
            else -> null
        }
    }
}
