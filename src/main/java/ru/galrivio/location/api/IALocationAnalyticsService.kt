/*
 * Contract for sending analytics events and user properties as key-value pairs.
 */
package ru.galrivio.location.api

interface IALocationAnalyticsService {

  fun logEvent(
    event: String,
    properties: List<Pair<String, Any>>? = null
  )

  fun setUserProperties(properties: List<Pair<String, Any>>)

}
