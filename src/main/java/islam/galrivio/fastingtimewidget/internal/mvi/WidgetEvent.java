/*
 * Empty marker type that declares no methods for implementers to provide.
 */
package islam.galrivio.fastingtimewidget.internal.mvi;

public interface WidgetEvent {
}
