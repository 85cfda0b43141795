/*
 * Immutable hour-and-minute pair for a fixed iqama time. The constructor stores both values as
 * given, with no range check, so callers are responsible for supplying valid clock values.
 */
package ru.galrivio.prayertimes.internal.prayertime.model;

public final class IqamaFixedTime {

    public static final int $stable = 0;
    private final int hour;
    private final int minute;

    public IqamaFixedTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public final int getHour() {
        return hour;
    }

    public final int getMinute() {
        return minute;
    }

}
