/*
 * Non-instantiable holder whose provide method always returns true and does nothing else.
 */
package islam.galrivio.prayertimewidget.internal.mvi;

public final class WidgetModule {
    private WidgetModule() {}

    public static boolean provide() {
        return true;
    }
}
