/*
 * A stateless singleton LocationEvent whose data-object toString prints its own name.
 */
package navigation

data object PressedOnManuallyLocationSelection : LocationEvent
