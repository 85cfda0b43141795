/*
 * Bridges the location module's analytics interface to Analytics2, gating events behind a
 * remote-config flag that is read on every call, while user properties pass through
 * unconditionally.
 */
package app.analytics2

import app.config.RemoteConfigKey
import islam.galrivio.analytics.Analytics2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfigProvider
import ru.galrivio.location.api.IALocationAnalyticsService

class LocationAnalyticsAdapter(
    private val remoteConfig: RemoteConfigProvider,
) : IALocationAnalyticsService {
    override fun logEvent(event: String, list: List<Pair<String, Any>>?) {
        // getBoolean returns false for an unset key, so events are dropped until the flag is on.
        // The check runs per call, so a newly activated value applies to the next event.
        if (!remoteConfig.getBoolean(RemoteConfigKey.LOCATION_ANALYTICS_IS_ENABLED.value)) {
            return
        }
        Analytics2.logEvent(event, list)
    }

    /**
     * Not gated by the flag, so user properties are still set while location events are off.
     */
    override fun setUserProperties(properties: List<Pair<String, Any>>) {
        Analytics2.setUserProperties(properties)
    }
}
