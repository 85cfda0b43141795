/*
 * Empty marker interface with no members, used only as a type tag.
 */
package islam.galrivio.prayertimewidget.internal.mvi;

public interface WidgetSideEffect {
}
