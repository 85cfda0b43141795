/*
 * Names the two geocoding sources, OSM and the Android SDK, chosen by the geocoding use cases.
 */
package ru.galrivio.location.internal.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationProvider {
    OSM,
    ANDROID_SDK;

    /**
     * Built once from values() at class load, so getEntries() returns the same list in declaration
     * order.
     */
    private static final EnumEntries<LocationProvider> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LocationProvider> getEntries() {
        return $ENTRIES;
    }
}
