package islam.galrivio.qibla.data;

import compass.Attitude;

public interface QiblaHelperDelegate {
    void didUpdateAngle(float newAngle);
    /**
     * Both implementations call this from a timer thread every 500 ms.
     */
    void didUpdateAccuracy(int magneticFieldAccuracy, double sensorMagneticFieldStrength, double locationMagneticFieldStrength, Attitude attitude);
}
