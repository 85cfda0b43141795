/*
 * Static check whose provide() always returns true; the class cannot be instantiated.
 */
package islam.galrivio.qibla.presentation;

public final class QiblaAvailability {

    private QiblaAvailability() {
    }

    public static boolean provide() {
        return true;
    }
}
