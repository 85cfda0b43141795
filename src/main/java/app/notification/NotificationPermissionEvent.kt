package app.notification

/**
 * The two clicks of the notification-disabled view (callers also call it NotificationAction and
 * NotificationPermissionClick).
 */
sealed interface NotificationPermissionEvent
