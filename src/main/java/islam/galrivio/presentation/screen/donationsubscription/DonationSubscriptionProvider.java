/*
 * Stateless utility for the donation subscription screen whose static provide() always returns
 * true and cannot be instantiated.
 */
package islam.galrivio.presentation.screen.donationsubscription;

public final class DonationSubscriptionProvider {
    private DonationSubscriptionProvider() {}

    public static boolean provide() {
        return true;
    }
}
