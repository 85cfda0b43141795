package app.analytics

import islam.galrivio.analytics.Analytics2

object ScheduleAnalytics {

    /** Sends "Pressed on share schedule" when the schedule image is shared. */
    fun eventPressedOnShareSchedule() {
        Analytics2.logEvent("Pressed on share schedule")
    }
}
