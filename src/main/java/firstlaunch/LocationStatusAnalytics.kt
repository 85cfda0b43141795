/*
 * Reports first-launch location screen events through Analytics2 and converts
 * LocationAuthorizationStatus to analytics strings. Each event method passes the status through
 * toStatus. The three click and settings events share the same Permission and Screen values and
 * differ only in event name.
 */
package firstlaunch

import islam.galrivio.analytics.Analytics2
import ru.galrivio.location.api.model.LocationAuthorizationStatus

// EVENTS
object LocationStatusAnalytics {
    /**
     * Status is the only parameter, and the screen is implied by the event name.
     */
    internal fun eventFirstLocationServices(result: LocationAuthorizationStatus) {
        Analytics2.logEvent(
            "First launch location services",
            listOf(
                Pair("Status", result.toStatus())
            )
        )
    }

    internal fun eventLocationAccessPermissionClick(result: LocationAuthorizationStatus) {
        Analytics2.logEvent(
            "Access permission click",
            listOf(
                Pair("Permission", "Location"),
                Pair("Screen", "FL location services"),
                Pair("Status", result.toStatus())
            )
        )
    }

    internal fun eventLocationAccessProviderClick(result: LocationAuthorizationStatus) {
        Analytics2.logEvent(
            "Access provider click",
            listOf(
                Pair("Permission", "Location"),
                Pair("Screen", "FL location services"),
                Pair("Status", result.toStatus())
            )
        )
    }

    internal fun eventOpenLocationSettings(result: LocationAuthorizationStatus) {
        Analytics2.logEvent(
            "Open settings",
            listOf(
                Pair("Permission", "Location"),
                Pair("Screen", "FL location services"),
                Pair("Status", result.toStatus())
            )
        )
    }
}

// UTIL
fun LocationAuthorizationStatus.toStatus(): String {
    // This when has no else branch, so any new status value must get a branch here before the code
    // compiles. Blocked is reported as "disabled", not "blocked"; for example,
    // AuthorizedWhenUseApp gives "authorized_when_in_use".
    return when (this) {
        LocationAuthorizationStatus.NotDetermined -> "not_determined"
        LocationAuthorizationStatus.Denied -> "denied"
        LocationAuthorizationStatus.Blocked -> "disabled"
        LocationAuthorizationStatus.ProviderDisabled -> "provider_disabled"
        LocationAuthorizationStatus.AuthorizedWhenUseApp -> "authorized_when_in_use"
    }
}
