/*
 * Single Route instance, equal only to itself, matchable with == or is.
 */
package islam.galrivio.presentation.navigation

data object PaymentScreen : Route("payment_screen")
