/*
 * Back-navigation effect for the prayer times screen, held as a single INSTANCE because the
 * constructor is private. Equality checks only the type, hashCode is a fixed constant and toString
 * returns the bare name.
 */
package islam.galrivio.presentation.screen.prayertimes;

public final class NavigateToBack implements PrayerTimesEffect {
    public static final int $stable = 0;

    public static final NavigateToBack INSTANCE;

    static {
        final NavigateToBack navigatetoback = new NavigateToBack();
        INSTANCE = navigatetoback;
    }

    private NavigateToBack() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NavigateToBack)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -397672702;
    }

    @Override
    public String toString() {
        return "NavigateToBack";
    }
}
