/*
 * Route singleton; only its route string distinguishes it from the others.
 */
package islam.galrivio.presentation.navigation

data object PaymentFinishScreen : Route("payment_finish_screen")
