/*
 * Reports first-launch notification screen events through Analytics2 and converts
 * NotificationPermissionState to analytics strings. Event names match those in
 * LocationStatusAnalytics, and the Permission value "Notification" tells them apart.
 */
package firstlaunch

import islam.galrivio.analytics.Analytics2
import islam.galrivio.domain.utils.NotificationPermissionState
import ru.galrivio.location.api.model.LocationAuthorizationStatus

object NotificationStatusAnalytics {
    // 'First launch notification services'
    internal fun logShowFirstLaunchNotificationScreen(
        result: LocationAuthorizationStatus,
        notificationPermissionState: NotificationPermissionState
    ) {
        // Location status goes under "Location services", while the notification status uses the
        // generic "Status" key.
        Analytics2.logEvent(
            "First launch notification services",
            listOf(
                Pair("Location services", result.toStatus()),
                Pair("Status", notificationPermissionState.toStatus())
            )
        )
    }

    // 'Access permission click'
    internal fun logPressedNotificationAccessPermission(entry: AnalyticsSource) {
        // Unlike the location variants, this sends no Status. The screen comes from the caller's
        // AnalyticsSource.value, so one method serves several screens.
        Analytics2.logEvent(
            "Access permission click",
            listOf(
                Pair("Permission", "Notification"),
                Pair("Screen", entry.value)
            )
        )
    }

    // 'First launch notification skip click'
    internal fun logPressedFirstLaunchNotificationSkip() {
        Analytics2.logEvent("First launch notification skip click")
    }

    // 'Open settings'
    internal fun logOpenNotificationSettings(entry: AnalyticsSource) {
        Analytics2.logEvent(
            "Open settings",
            listOf(
                Pair("Permission", "Notification"),
                Pair("Screen", entry.value)
        ))
    }
}

fun NotificationPermissionState.toStatus(): String {
    // RationaleRequired and PermanentlyDenied both give "denied", so analytics cannot tell them
    // apart.
    return when (this) {
        NotificationPermissionState.Enabled -> "authorized"
        NotificationPermissionState.RationaleRequired -> "denied"
        NotificationPermissionState.PermanentlyDenied -> "denied"
        NotificationPermissionState.NotRequested -> "not_determined"
    }
}
