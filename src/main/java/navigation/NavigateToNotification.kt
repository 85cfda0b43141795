/*
 * A stateless singleton NavigationEvent whose data-object toString prints its own name.
 */
package navigation

data object NavigateToNotification : NavigationEvent
