/*
 * Exposes a static provide method that returns true on every call and holds no state.
 */
package islam.galrivio.services.presentation;

public final class FeatureGate {

    private FeatureGate() {
    }

    public static boolean provide() {
        return true;
    }
}
