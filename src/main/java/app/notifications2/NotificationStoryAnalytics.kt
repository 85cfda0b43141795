/*
 * Turns notification-story interactions into analytics events sent through Analytics2.logEvent,
 * each with a fixed event name and a list of property pairs. Story identifiers are mapped to
 * readable labels before logging, and the two permission events share the same Permission and
 * Screen values.
 */
package app.notifications2

import islam.galrivio.analytics.Analytics2

private const val STORY_ID_NOTIFICATION_INFO = "Notification info"
private const val STORY_ID_NOTIFICATION_SETTINGS = "Notification settings"
private const val STORY_ID_WIDGETS = "Widgets"
private const val STORY_ID_NOTIFICATION_ACCESS = "Notification access"
/**
 * Label logged for any story id that the mapping in eventPressedOnStory does not recognise.
 */
private const val STORY_ID_UNKNOWN = "Unknown"

private const val PROPERTY_SCREEN = "Screen"
private const val PROPERTY_PERMISSION = "Permission"
private const val PROPERTY_STORY = "Story"
private const val PROPERTY_HAVE_PLACEMARK = "Have placemark"

private const val SCREEN_STORY = "Notification access story"

private const val PERMISSION_NOTIFICATION = "Notification"

object NotificationStoryAnalytics {
fun eventPressedOnStory(storyId: String, hasPlacemark: Boolean) {
    // Matching is exact and case-sensitive: "story_id_notification_disabled" logs "Notification
    // access", while "Story_id_widgets" falls through to "Unknown".
    val story =
        when (storyId) {
            "story_id_notification_info" -> STORY_ID_NOTIFICATION_INFO
            "story_id_notification_settings" -> STORY_ID_NOTIFICATION_SETTINGS
            "story_id_widgets" -> STORY_ID_WIDGETS
            "story_id_notification_disabled" -> STORY_ID_NOTIFICATION_ACCESS
            else -> STORY_ID_UNKNOWN
        }
    Analytics2.logEvent(
        event = "Story click",
        properties =
            listOf(
                Pair(PROPERTY_STORY, story),
                Pair(PROPERTY_HAVE_PLACEMARK, hasPlacemark),
            ),
    )
}

/**
 * Logs the same properties as eventOpenNotificationSettings; only the event name differs.
 */
fun eventPressedNotificationAccessPermission() {
    Analytics2.logEvent(
        event = "Access permission click",
        properties =
            listOf(
                Pair(PROPERTY_PERMISSION, PERMISSION_NOTIFICATION),
                Pair(PROPERTY_SCREEN, SCREEN_STORY),
            ),
    )
}

fun eventOpenNotificationSettings() {
    Analytics2.logEvent(
        event = "Open settings",
        properties =
            listOf(
                Pair(PROPERTY_PERMISSION, PERMISSION_NOTIFICATION),
                Pair(PROPERTY_SCREEN, SCREEN_STORY),
            ),
    )
}
}
