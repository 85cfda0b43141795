/*
 * Holds shared key and format strings, plus a preview shape and elevation that are private and
 * reached only through the static getters.
 */
package islam.galrivio.appwidgets.presentation.utils;

import J.d_2;

import J.e_2;

public abstract class WidgetConstants {
    /**
     * As compile-time constants these strings are inlined into Java callers, so a changed value
     * reaches them only after they are recompiled.
     */
    public static final String ACTION_SUCCESS_PIN_WIDGET = "ACTION_SUCCESS_PIN_WIDGET";
    public static final String APP_WIDGET_KEY = "APP_WIDGET_KEY";
    public static final String CHRONOMETER_FORMAT = "%tH:%tM:%tS";
    public static final String LOADING_VALUE_COUNTDOWN = "0:00:00";
    public static final String LOADING_VALUE_TIME_12 = "12:00AM";
    public static final String LOADING_VALUE_TIME_24 = "12:00";
    private static final d_2 PREVIEW_WIDGET_SHAPE = e_2.a(12);
    private static final float PREVIEW_WIDGET_ELEVATION = 10;

    public static final float getPREVIEW_WIDGET_ELEVATION() {
        return PREVIEW_WIDGET_ELEVATION;
    }

    public static final d_2 getPREVIEW_WIDGET_SHAPE() {
        return PREVIEW_WIDGET_SHAPE;
    }
}
