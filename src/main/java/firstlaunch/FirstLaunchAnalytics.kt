/*
 * Sends two first-launch analytics events through Analytics2: a bare start event, and a go-click
 * event carrying location and notification permission strings produced by the toStatus extensions.
 */
package firstlaunch

import islam.galrivio.analytics.Analytics2
import islam.galrivio.domain.utils.NotificationPermissionState
import ru.galrivio.location.api.model.LocationAuthorizationStatus

internal fun eventFirstLaunchStart() {
    Analytics2.logEvent("First launch start")
}

fun eventFirstLaunchGoClick(
    result: LocationAuthorizationStatus,
    notificationPermissionState: NotificationPermissionState
) {
    Analytics2.logEvent(
        "First launch go click",
        listOf(
            Pair("Location services", result.toStatus()),
            Pair(
                "Notification services",
                notificationPermissionState.toStatus()
            )
        )
    )
}
