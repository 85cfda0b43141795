package app.notification

// Marker type shared by the notification permission states.
sealed interface NotificationState
