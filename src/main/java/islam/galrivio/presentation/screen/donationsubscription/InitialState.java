/*
 * Data-free singleton for the donation subscription screen's starting state; the type alone
 * decides equality and the hash is fixed.
 */
package islam.galrivio.presentation.screen.donationsubscription;

public final class InitialState implements DonationSubscriptionState {
    public static final int $stable = 0;

    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Null or any other type, HasNotRecurrentState included, returns false; the identity
            // check above is only a shortcut.
            return !(other instanceof InitialState) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        int result = 1901232017;
        return result;
    }

    @Override
    public String toString() {
        // Same text as NotificationsInitial.toString, so the string alone cannot tell the two
        // apart.
        return "Initial";
    }
}
