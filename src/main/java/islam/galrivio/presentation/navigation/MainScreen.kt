/*
 * Route.HomeScreen and Route.MainScreen in the companion both return this object.
 */
package islam.galrivio.presentation.navigation

data object MainScreen : Route("main_screen")
