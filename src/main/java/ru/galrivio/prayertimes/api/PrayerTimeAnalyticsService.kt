/*
 * Receives analytics events, user properties and non-fatal errors reported by the prayer-time
 * code.
 */
package ru.galrivio.prayertimes.api

interface PrayerTimeAnalyticsService {

    fun logEvent(eventName: String, properties: List<Pair<String, Any>>? = null)

    fun setUserProperties(properties: List<Pair<String, Any>>)

    fun nonFatal(throwable: Throwable)
}
