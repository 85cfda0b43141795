/*
 * Logs the end of the first-launch flow. It sends one event with the permission states, the last
 * step, and the battery and autostart flags, then sets user properties recording the two
 * permission states.
 */
package firstlaunch

import islam.galrivio.analytics.Analytics2
import islam.galrivio.domain.utils.NotificationPermissionState
import ru.galrivio.location.api.model.LocationAuthorizationStatus

object FirstLaunchFinishLogger {
    internal fun logFinishScreen(
        locationAuthorizationStatus: LocationAuthorizationStatus,
        notificationPermissionState: NotificationPermissionState,
        lastScreen: String,
        isBatteryOptimizationIgnored: Boolean,
        isCustomOs: Boolean?
    ) {
        // Maps the state to the same strings that NotificationPermissionState.toStatus gives, so
        // both rationale and permanent denial report "denied".
        val notification = when (notificationPermissionState) {
            NotificationPermissionState.Enabled -> "authorized"
            NotificationPermissionState.NotRequested -> "not_determined"
            NotificationPermissionState.RationaleRequired,
            NotificationPermissionState.PermanentlyDenied -> "denied"
        }

        // listOfNotNull drops the Autostart pair when isCustomOs is null, so the event carries
        // four or five parameters; Battery saver is sent as a Boolean, not a string.
        Analytics2.logEvent(
            "First launch finish",
            listOfNotNull(
                Pair("Location services", locationAuthorizationStatus.toStatus()),
                Pair("Notification services", notification),
                Pair("Step", lastScreen),
                Pair("Battery saver", isBatteryOptimizationIgnored),
                isCustomOs?.let { Pair("Autostart", it) }
            )
        )
        Analytics2.setUserProperties(
            listOf(
                Pair(
                    "First launch location services",
                    locationAuthorizationStatus.toStatus()
                ),
                Pair(
                    "First launch notification services",
                    notification
                )
            )
        )
    }
}
