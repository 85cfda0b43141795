/*
 * Navigation event that carries the manual location selection route string.
 */
package islam.galrivio.fastingtimewidget.internal.mvi

class ManualLocationRoute(val route: String): WidgetEvent
