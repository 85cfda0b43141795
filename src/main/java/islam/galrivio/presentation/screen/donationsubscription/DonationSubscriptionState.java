/*
 * Memberless marker type for donation subscription screen states; InitialState and
 * HasNotRecurrentState implement it as singletons.
 */
package islam.galrivio.presentation.screen.donationsubscription;

public interface DonationSubscriptionState {
}
