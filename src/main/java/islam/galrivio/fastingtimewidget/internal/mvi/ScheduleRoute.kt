/*
 * Navigation event that carries the fasting schedule screen route string.
 */
package islam.galrivio.fastingtimewidget.internal.mvi

class ScheduleRoute(val route: String):WidgetEvent
