package firstlaunch

import islam.galrivio.analytics.Analytics2
import islam.galrivio.domain.utils.NotificationPermissionState
import ru.galrivio.location.api.model.LocationAuthorizationStatus

internal fun logFinishScreen(
    locationStatus: LocationAuthorizationStatus,
    notificationState: NotificationPermissionState,
    step: String,
    batterySaver: Boolean,
    autostart: Boolean?
) {
    // Same mapping as NotificationPermissionState.toStatus(). Rationale required and permanently
    // denied both report "denied", so the two cannot be told apart here.
    val notification = when (notificationState) {
        NotificationPermissionState.Enabled -> "authorized"
        NotificationPermissionState.NotRequested -> "not_determined"
        NotificationPermissionState.RationaleRequired,
        NotificationPermissionState.PermanentlyDenied -> "denied"
    }

    // The "Autostart" pair is dropped when autostart is null, so the event carries four or five
    // properties.
    Analytics2.logEvent(
        "First launch finish",
        listOfNotNull(
            Pair("Location services", locationStatus.toStatus()),
            Pair("Notification services", notification),
            Pair("Step", step),
            Pair("Battery saver", batterySaver),
            autostart?.let { Pair("Autostart", it) }
        )
    )
    // Only the two statuses are kept as user properties. Step, battery saver and autostart go to
    // this event alone.
    Analytics2.setUserProperties(
        listOf(
            Pair(
                "First launch location services",
                locationStatus.toStatus()
            ),
            Pair(
                "First launch notification services",
                notification
            )
        )
    )
}
