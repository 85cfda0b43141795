/*
 * Holds two string constants, a time parameter key and an action name.
 */
package ru.galrivio.prayertimes.internal.data.service;

public final class NotificationShowServiceKt {
   public static final String TIME_PARAM = "zone_date_time_param";
   public static final String TIME_IS_RECEIVED_ACTION = "prayer_time_facade_notification_time_is_received";
}
