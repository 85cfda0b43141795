/*
 * Navigation event that carries the location map route for the UI.
 */
package islam.galrivio.fastingtimewidget.internal.mvi

class LocationMapRoute(val route: String):WidgetEvent
