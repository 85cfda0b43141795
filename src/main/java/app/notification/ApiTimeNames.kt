package app.notification

/**
 * The state in which reliability settings (battery saver, autostart) are still to be done; its
 * callers know it by this name.
 */
data object ApiTimeNames : NotificationState
