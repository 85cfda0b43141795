/*
 * Converts a ZonedDateTime to epoch milliseconds by multiplying its epoch seconds by 1000, so
 * sub-second precision is dropped.
 */
package ru.galrivio.prayertimes.internal.prayertime.util;

import java.time.ZonedDateTime;

public final class JavaTimeExtKt {
    public static final long toEpochMilli(ZonedDateTime $this$toEpochMilli) {
        $this$toEpochMilli.getClass();
        return $this$toEpochMilli.toEpochSecond() * 1000;
    }
}
