/*
 * Holds an event type and optional properties for share analytics.
 */
package app.share2

data class ShareAnalytics(val eventType: String, val eventProperties: String? = null)
