/*
 * Event type and optional properties that ShareLauncher sends as broadcast extras.
 */
package app.share

data class ShareAnalytics(val eventType: String, val eventProperties: String? = null)
