/*
 * Singleton navigation effect for madhhab selection carrying no data; equality depends on the type
 * only and the hash is a constant.
 */
package islam.galrivio.presentation.screen.madhhabselection;

public final class MadhhabNavigateToBack implements MadhhabNavigationEffect {
    public static final MadhhabNavigateToBack INSTANCE = new MadhhabNavigateToBack();
    public static final int $stable = 0;

    private MadhhabNavigateToBack() {}

    @Override
    public boolean equals(Object other) {
        // Identity skips to the final return true; a non-instance, null included, returns false
        // early, and any other instance also reaches true.
        if (this == other) {
        } else if (!(other instanceof MadhhabNavigateToBack)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1787224329;
        return result;
    }

    @Override
    public String toString() {
        return "NavigateToBack";
    }
}
