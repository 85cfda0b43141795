/*
 * Holds two shared string constants: an extra key for a delay in seconds, and an action name.
 */
package ru.galrivio.prayertimes.internal.notifications.service;

public final class NotificationShowServiceKt {
    public static final String TIME_DELAY_PARAM = "prayer_time_notification_delay_seconds";
    public static final String TIME_IS_RECEIVED_ACTION = "prayer_time_facade_notification_time_is_received";
}
