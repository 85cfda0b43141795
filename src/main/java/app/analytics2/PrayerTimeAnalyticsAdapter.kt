/*
 * Forwards the prayer-times module's analytics and error reporting: events and user properties go
 * to Analytics2 unchanged, and non-fatal throwables go to Crashlytics.
 */
package app.analytics2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import islam.galrivio.analytics.Analytics2
import ru.galrivio.prayertimes.api.PrayerTimeAnalyticsService

class PrayerTimeAnalyticsAdapter : PrayerTimeAnalyticsService {
    override fun logEvent(event: String, list: List<Pair<String, Any>>?) {
        Analytics2.logEvent(event, list)
    }

    override fun setUserProperties(properties: List<Pair<String, Any>>) {
        Analytics2.setUserProperties(properties)
    }

    /**
     * Records the throwable as a non-fatal report; nothing is rethrown, so the caller continues.
     */
    override fun nonFatal(t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
