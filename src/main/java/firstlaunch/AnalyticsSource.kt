package firstlaunch

/**
 * The screen a notification-permission event comes from; value is sent as the event's "Screen".
 */
enum class AnalyticsSource(val value: String) {
    ONBOARDING("FL notification services"),
    SETTINGS("Notifications settings"),
}
