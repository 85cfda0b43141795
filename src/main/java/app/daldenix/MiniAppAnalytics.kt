/*
 * Logs a "Mini apps click" event to Analytics2 with the pressed service's id.
 */
package app.daldenix

import islam.galrivio.analytics.Analytics2

object MiniAppAnalytics {

    fun logPressedOnService(id: String) {
        Analytics2.logEvent(
            "Mini apps click",
            mapOf("id" to id)
        )
    }
}
