/*
 * Fixed set of eleven constants naming notification parameters. getEntries hands out one
 * EnumEntries list, built from values() once when the class loads, so callers share it instead of
 * copying the array.
 */
package ru.galrivio.prayertimes.internal.domain.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TimeNotificationParams {
    SOUND,
    CONTENT_INTENT,
    ICON_RES,
    VARIANT,
    OFFSET,
    TIME_NAME,
    TIME,
    REQUEST_CODE,
    TEST_CRASH,
    TEST_REQUEST_CODE,
    TEST_ALARM;

    /**
     * Declaration order above sets each constant's ordinal and its position in this list.
     */
    private static final EnumEntries<TimeNotificationParams> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TimeNotificationParams> getEntries() {
        return $ENTRIES;
    }
}
