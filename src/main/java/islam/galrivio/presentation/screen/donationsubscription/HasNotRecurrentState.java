/*
 * Data-free singleton donation subscription state, so its equals and hashCode depend only on the
 * type and never on field values.
 */
package islam.galrivio.presentation.screen.donationsubscription;

public final class HasNotRecurrentState implements DonationSubscriptionState {
    public static final int $stable = 0;

    public static final HasNotRecurrentState INSTANCE = new HasNotRecurrentState();

    private HasNotRecurrentState() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Null fails the instanceof test and returns false, while any instance of this final
            // type returns true.
            return !(other instanceof HasNotRecurrentState) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with equals treating all instances as equal.
        int result = 379989338;
        return result;
    }

    @Override
    public String toString() {
        return "HasNotRecurrent";
    }
}
