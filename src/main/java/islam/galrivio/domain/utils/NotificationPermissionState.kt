/*
 * Four fixed outcomes a notification permission check can report, each a singleton object.
 */
package islam.galrivio.domain.utils

sealed class NotificationPermissionState {
    object Enabled : NotificationPermissionState()
    object PermanentlyDenied : NotificationPermissionState()
    object RationaleRequired : NotificationPermissionState()
    object NotRequested : NotificationPermissionState()
}
