/*
 * Reports whether the location map feature is available; provide always returns true.
 */
package islam.galrivio.locationmap.presentation.screen.locationmap;

public final class LocationMapAvailability {
    private LocationMapAvailability() {
    }

    public static boolean provide() {
        return true;
    }
}
