package analytics

import islam.galrivio.analytics.Analytics2

/** Events of the home screen's cards. */
object AnalyticsEvents {
    fun eventPressedOnBanner(id: String) {
        Analytics2.logEvent("Banner click", listOf(Pair("Banner", id)))
    }
}
