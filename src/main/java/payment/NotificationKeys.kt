package payment

import androidx.datastore.preferences.core.booleanPreferencesKey

object NotificationKeys {
    /**
     * Set once the permission was denied after a rationale, so that a later denial means blocked.
     */
    val CAN_BE_BLOCKED_NOTIFICATION_PERMISSION = booleanPreferencesKey("CAN_BE_BLOCKED_NOTIFICATION_PERMISSION")
}
