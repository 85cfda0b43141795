/*
 * Logs the location search screen's analytics events under fixed names, adding the input delay or
 * the result status as a single-entry parameter map.
 */
package app.search.analytics

import islam.galrivio.analytics.Analytics2 as Analytics

internal fun showScreen() {
    Analytics.logEvent("Search location show")
}

internal fun finish() {
    Analytics.logEvent("Search location cancel click")
}

internal fun selectLocation(
    inputDelayMs: Long
) {
    Analytics.logEvent(
        "Search location city select",
        mapOf("Input delay" to inputDelayMs)
    )
}

internal fun showResult(status: String) {
    Analytics.logEvent(
        "Search location city show",
        mapOf("Status" to status)
    )
}
