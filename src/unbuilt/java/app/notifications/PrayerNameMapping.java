/*
 * Builds at class load a table indexed by TimeNames ordinal, giving the fourteen listed constants
 * the values 1 through 14 in the order shown and leaving every other slot 0.
 */
package app.notifications;

import ru.galrivio.prayertimes.api.models.TimeNames;

// Maps each TimeNames constant to its switch case index.
public abstract class PrayerNameMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sizing by values().length makes every ordinal a valid index, including constants without
        // a case.
        int[] mapping = new int[TimeNames.values().length];
        try {
            mapping[TimeNames.IMSAK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TimeNames.FAJR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TimeNames.DUHA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TimeNames.DHUHR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TimeNames.ASR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TimeNames.SUNSET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TimeNames.MAGHRIB.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TimeNames.ISHA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TimeNames.QIYAM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TimeNames.SUNRISE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TimeNames.MIDNIGHT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TimeNames.AL_DAWHA_AL_KUBRĀ.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TimeNames.ZENITH.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TimeNames.KARĀHAH.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        // The static field is set only after all fourteen assignments have been attempted.
        $EnumSwitchMapping$0 = mapping;
    }
}
