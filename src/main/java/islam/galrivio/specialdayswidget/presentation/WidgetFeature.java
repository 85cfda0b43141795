/*
 * Provides a provide method that returns true on every call, with no state.
 */
package islam.galrivio.specialdayswidget.presentation;

public final class WidgetFeature {

    private WidgetFeature() {
    }

    public static boolean provide() {
        return true;
    }
}
