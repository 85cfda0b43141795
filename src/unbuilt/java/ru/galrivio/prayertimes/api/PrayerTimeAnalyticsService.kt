package ru.galrivio.prayertimes.api

import gb.k_2

interface PrayerTimeAnalyticsService {

    /**
     * properties defaults to null, so an event can be logged without properties.
     */
    fun logEvent(eventName: String, properties: List<k_2>? = null)

    fun setUserProperties(properties: List<k_2>)

    fun nonFatal(throwable: Throwable)
}
