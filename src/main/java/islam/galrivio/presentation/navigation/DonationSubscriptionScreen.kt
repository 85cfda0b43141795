/*
 * Route singleton; as a data object, it prints its own simple name.
 */
package islam.galrivio.presentation.navigation

data object DonationSubscriptionScreen : Route("donation_subscription_screen")
