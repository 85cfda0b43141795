/*
 * provide() returns true on every call and performs no check.
 */
package islam.galrivio.presentation.screen.onboarding.location;

public final class LocationAccessProvider {
    private LocationAccessProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
