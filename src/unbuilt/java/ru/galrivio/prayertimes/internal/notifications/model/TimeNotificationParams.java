/*
 * Names the values a prayer-time notification carries. The entries list is built once from
 * values() when the enum loads.
 */
package ru.galrivio.prayertimes.internal.notifications.model;

import unnamed.EnumEntriesSupport;
import unnamed.EnumEntryList;

public enum TimeNotificationParams {

    SOUND, CONTENT_INTENT,
    ICON_NAME, VARIANT,
    OFFSET, TIME_NAME, TIME,
    REQUEST_CODE,
    ;

    private final static EnumEntryList entries = EnumEntriesSupport.entries(values());

    public static EnumEntryList getEntries() {
        return entries;
    }

}
