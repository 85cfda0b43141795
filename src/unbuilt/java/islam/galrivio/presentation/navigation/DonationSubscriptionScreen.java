/*
 * Singleton route that passes the name "donation_subscription_screen" and a null second argument
 * to Route.
 */
package islam.galrivio.presentation.navigation;

public final class DonationSubscriptionScreen extends Route {
    public static final int $stable = 0;
    public static final DonationSubscriptionScreen INSTANCE = new DonationSubscriptionScreen();

    private DonationSubscriptionScreen() {
        super("donation_subscription_screen", null);
    }
}
