/*
 * A single NotificationState value; as a data object, it prints as DisabledState.
 */
package app.notification

data object DisabledState : NotificationState
