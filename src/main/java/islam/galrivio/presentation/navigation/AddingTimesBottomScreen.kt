/*
 * Route singleton; sealed Route requires it to stay in this package.
 */
package islam.galrivio.presentation.navigation

data object AddingTimesBottomScreen : Route("adding_times_bottom_screen")
