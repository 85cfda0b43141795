/*
 * Widget side effect carrying one route string; plain class, so compared by identity.
 */
package islam.galrivio.prayertimewidget.internal.mvi

internal class NavigateToSettingsRoute(
    val route: String,
) : WidgetSideEffect
