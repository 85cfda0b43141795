/*
 * Route singleton whose string is its only data; compare it with ==.
 */
package islam.galrivio.presentation.navigation

data object CancellingRecurrentPaymentBottomSheet : Route("cancelling_recurrent_payment_bottom_sheet")
