/*
 * A single NotificationState value; as a data object, it prints as EnabledState.
 */
package app.notification

data object EnabledState : NotificationState
