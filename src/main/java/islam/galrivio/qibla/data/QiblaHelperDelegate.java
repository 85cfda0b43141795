/*
 * Receives compass output: the Qibla angle rounded to one decimal, plus periodic magnetic
 * accuracy, field-strength and pitch/roll reports.
 */
package islam.galrivio.qibla.data;

import kotlin.Pair;

public interface QiblaHelperDelegate {
    void didUpdateAngle(float newAngle);
    void didUpdateAccuracy(int magneticFieldAccuracy, double sensorMagneticFieldStrength, double locationMagneticFieldStrength, Pair<Double, Double> attitude);
}
