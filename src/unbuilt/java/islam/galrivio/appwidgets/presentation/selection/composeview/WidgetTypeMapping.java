/*
 * Builds, once at class load, a table indexed by WidgetType ordinal that holds 1 for
 * PRAYERS_AND_NEXT_PRAYER and 2 for NEXT_PRAYER. Constants not listed keep 0, and so does a
 * constant missing at run time.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview;

import widgettype.WidgetType;

// Maps WidgetType ordinals to switch case numbers.
public abstract class WidgetTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[WidgetType.values().length];
        try {
            mapping[WidgetType.PRAYERS_AND_NEXT_PRAYER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WidgetType.NEXT_PRAYER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
