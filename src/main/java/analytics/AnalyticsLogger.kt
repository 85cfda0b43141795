package analytics

import islam.galrivio.analytics.Analytics2

object AnalyticsLogger {
    /** A tap on a reliability setting's button (battery saver, MIUI autostart), by the item's id. */
    fun logPressedNotificationSettingButton(id: String) {
        Analytics2.logEvent("Notification setting button click", listOf(Pair("Setting", id)))
    }
}
