/*
 * A single NotificationState value; as a data object, it prints as InfoState.
 */
package app.notification

data object InfoState : NotificationState
