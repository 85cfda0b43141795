/*
 * Sealed Route subclass with no state beyond the inherited route string.
 */
package islam.galrivio.presentation.navigation

data object PrepareTimeNotificationParamScreen : Route("prepare_time_notification_param_screen")
