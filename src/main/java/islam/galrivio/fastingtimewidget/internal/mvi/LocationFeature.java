/*
 * Static provide returns true unconditionally; the private constructor prevents instances.
 */
package islam.galrivio.fastingtimewidget.internal.mvi;

public final class LocationFeature {
    private LocationFeature() {
    }

    public static boolean provide() {
        return true;
    }
}
