/*
 * The static provide method returns true every time, and the private constructor blocks instances.
 */
package islam.galrivio.specialdays.presentation;

public final class SpecialDaysFeature {

    private SpecialDaysFeature() {
    }

    public static boolean provide() {
        return true;
    }
}
