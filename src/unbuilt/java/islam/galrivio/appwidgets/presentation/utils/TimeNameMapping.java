/*
 * Fills, once at class load, an int table sized to TimeNames and indexed by ordinal, giving FAJR
 * through ISHA case numbers 1 to 6 in order.
 */
package islam.galrivio.appwidgets.presentation.utils;

import ru.galrivio.prayertimes.api.models.TimeNames;

// Maps TimeNames ordinals to switch case numbers.
public abstract class TimeNameMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TimeNames.values().length];
        // Each entry has its own try, so a constant absent at run time skips only that entry and
        // leaves its slot 0. Because the table is keyed by ordinal, reordering the enum keeps the
        // case numbers.
        try {
            mapping[TimeNames.FAJR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeNames.SUNRISE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeNames.DHUHR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeNames.ASR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeNames.MAGHRIB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeNames.ISHA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
