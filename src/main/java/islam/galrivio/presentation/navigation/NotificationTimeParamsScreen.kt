/*
 * NotificationsScreen appends "/" and JSON arguments to this route when navigating.
 */
package islam.galrivio.presentation.navigation

data object NotificationTimeParamsScreen : Route("notification_time_params_screen")
