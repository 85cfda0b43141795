package ru.galrivio.prayertimes.internal.domain.model;

import app.tls.d_2;

import app.enums.a_2;

/**
 * values() and ordinal() follow declaration order, so reordering or inserting constants changes
 * both.
 */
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
     * Built once at class initialisation, so getEntries returns the same object on every call.
     */
    private static final a_2 $ENTRIES = d_2.s(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
