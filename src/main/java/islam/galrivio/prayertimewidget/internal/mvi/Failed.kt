/*
 * Widget event that carries a Throwable, compared by value as a data class.
 */
package islam.galrivio.prayertimewidget.internal.mvi

internal data class Failed(
    val error: Throwable,
) : WidgetEvent
