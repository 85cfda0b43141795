/*
 * A single, stateless NotificationPermissionEvent; as a data object, it prints as its name.
 */
package app.notification

data object OpenNotificationSettingsClick : NotificationPermissionEvent
