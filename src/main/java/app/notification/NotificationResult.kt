package app.notification

/**
 * What the notification permission feature reports to its callers.
 */
sealed interface NotificationResult {
    /** The notification state changed while a sheet was open. */
    data class Update(val state: NotificationState) : NotificationResult

    /** A click in the notification-disabled view. */
    data class Info(val action: NotificationPermissionEvent) : NotificationResult
}
