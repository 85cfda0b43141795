/*
 * Route singleton; being sealed-derived, it must stay in this package.
 */
package islam.galrivio.presentation.navigation

data object NotificationsScreen : Route("notifications_screen")
