/*
 * Empty marker interface implemented by the widget button-press singletons.
 */
package islam.galrivio.prayertimewidget.internal.mvi;

public interface WidgetIntent {
}
