/*
 * Produces the same delegate reports as the accelerometer/magnetometer compass, but takes the
 * heading from the geomagnetic rotation vector sensor. Each rotation-vector event is converted to
 * an azimuth, corrected by the local declination and compared with the bearing to the Kaaba,
 * without extra smoothing. Accelerometer and magnetometer events are smoothed with a 0.95 weight
 * and feed only the pitch/roll attitude and the magnetic accuracy and strength reports. The
 * location fix gates all computation, and a 500 ms timer started by the first located event sends
 * accuracy reports and unlocks angle updates. Without rotation-vector events, no angle is sent and
 * the model field strength stays 0.
 */
package islam.galrivio.qibla.data;

import kotlin.Pair;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;

import java.util.Timer;
import java.util.TimerTask;

public class RotationVectorQiblaCompass implements SensorEventListener, QiblaDirectionSource {
    private QiblaHelperDelegate qiblaHelperInterface;

    private SensorManager sensorManager;
    private Sensor accelerometerSensor;
    private Sensor magneticFieldSensor;
    private Sensor geomagneticRotationVectorSensor;

    private Location location;

    private double sensorMagneticFieldStrength;
    private double locationMagneticFieldStrength;
    private int magneticFieldAccuracy;

    private Timer timerAccuracy;
    private TimerTask timerTaskAccuracy;

    private Pair<Double, Double> attitude;

    private QiblaLocationHelper qiblaLocationHelper;

    private float[] R = new float[9];
    private float[] I = new float[9];
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];

    /**
     * Each sample counts 5%, so a step input reaches 90% of its value after about 45 events.
     */
    float alpha = 0.95f;

    /**
     * Angles are averaged through their sine and cosine so that values near ±180° do not average
     * toward 0°.
     */
    private float[] sin = new float[3];
    private float[] cos = new float[3];

    /**
     * Set by the first accuracy timer tick and not reset here; until then, angles are dropped.
     */
    private boolean compassTipsIsShow = false;

    public RotationVectorQiblaCompass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        geomagneticRotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR);

        qiblaLocationHelper = new QiblaLocationHelper(context);
        qiblaLocationHelper.setListener(getLocationListener());
    }

    /**
     * Keeps the latest fix, which stays null until the first one arrives.
     */
    private QiblaLocationListener getLocationListener() {
        return newLocation -> this.location = newLocation;
    }

    // Initial bearing from the current location to the Kaaba, in degrees [0, 360)
    private float getQiblaDirection() {
        // Same great-circle initial bearing as the other compass, with the destination coordinates
        // written inline; deltaLng is the longitude difference in radians.
        final double deltaLng = Math.toRadians(39.826179) - Math.toRadians(this.location.getLongitude());
        final double y = Math.sin(deltaLng) * Math.cos(Math.toRadians(21.422527));
        final double x = Math.cos(Math.toRadians(this.location.getLatitude())) * Math.sin(Math.toRadians(21.422527)) - Math.sin(Math.toRadians(this.location.getLatitude())) * Math.cos(Math.toRadians(21.422527)) * Math.cos(deltaLng);
        // Maps the atan2 result from (-180, 180] to [0, 360); for example, -45 becomes 315.
        return ((float) (Math.toDegrees(Math.atan2(y, x)) + 360)) % 360;
    }

    /**
     * Also refreshes locationMagneticFieldStrength in μT. This is the only place it is set, so it
     * updates only on rotation-vector events that have a fix.
     */
    private float getMagneticDeclination() {
        GeomagneticField geomagneticField = new GeomagneticField((float) location.getLatitude(),
                (float) location.getLongitude(),
                (float) location.getAltitude(),
                System.currentTimeMillis());
        this.locationMagneticFieldStrength = geomagneticField.getFieldStrength() / 1000f;       // from nT to μT
        return geomagneticField.getDeclination();
    }

    private void updateOrientation() {
        // Returns false when the filtered vectors are unusable, for example while gravity is still
        // near its zero start; attitude then keeps its previous value.
        if (SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            orientation = SensorManager.getOrientation(R, orientation);

            sin[0] = (float) ((alpha * sin[0] + (1 - alpha) * Math.sin(orientation[0])));
            sin[1] = (float) ((alpha * sin[1] + (1 - alpha) * Math.sin(orientation[1])));
            sin[2] = (float) ((alpha * sin[2] + (1 - alpha) * Math.sin(orientation[2])));

            cos[0] = (float) ((alpha * cos[0] + (1 - alpha) * Math.cos(orientation[0])));
            cos[1] = (float) ((alpha * cos[1] + (1 - alpha) * Math.cos(orientation[1])));
            cos[2] = (float) ((alpha * cos[2] + (1 - alpha) * Math.cos(orientation[2])));

            orientation[0] = (float) Math.atan2(sin[0], cos[0]);
            orientation[1] = (float) Math.atan2(sin[1], cos[1]);
            orientation[2] = (float) Math.atan2(sin[2], cos[2]);

            // Here the filtered matrix supplies only pitch and roll for the accuracy reports; its
            // azimuth is not used because the heading comes from the rotation vector.
            this.attitude = new Pair<>(Math.toDegrees(orientation[1]), Math.toDegrees(orientation[2]));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null)
            return;

        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Filtered in place from a zero start, so the first readings are strongly damped.
                gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
                gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
                gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0];
                geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1];
                geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2];

                // Accuracy is reported from magnetometer events only.
                this.magneticFieldAccuracy = event.accuracy;
                // Magnitude of the filtered field in μT; for example, (30, 0, 40) gives 50.
                this.sensorMagneticFieldStrength = Math.sqrt(geomagnetic[0] * geomagnetic[0] +
                        geomagnetic[1] * geomagnetic[1] +
                        geomagnetic[2] * geomagnetic[2]);
                break;
            case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
                float[] rotationVector = event.values;
                float[] orientation = new float[3];

                float[] rotationMatrix = new float[9];
                // The rotation vector is already fused by the platform, so it goes straight to a
                // matrix and to azimuth/pitch/roll without the manual filter.
                SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector);
                SensorManager.getOrientation(rotationMatrix, orientation);

                float[] orientationVector = {orientation[0], orientation[1], orientation[2]};

                if (location != null) {
                    // Azimuth falls in [-180, 180] degrees. With a declination of -15, -170
                    // becomes -185, and (-185 + 360) % 360 gives 175.
                    float azimuth = (float) Math.toDegrees(orientationVector[0]);
                    float additionalRotation = getMagneticDeclination();
                    if (additionalRotation > 0) {
                        azimuth = azimuth + additionalRotation;
                    } else {
                        azimuth = azimuth + additionalRotation;
                    }
                    float trueNorthAzimuth = (azimuth + 360) % 360;

                    float qiblaDirection= getQiblaDirection();

                    // The difference lies in (-360, 360) and is rounded to one decimal: 10.0 -
                    // 350.04 = -340.04 → -3400.4 → -3400 → -340.0.
                    float angle = qiblaDirection - trueNorthAzimuth;
                    angle = angle * 10;
                    float rotation = (float) ((Math.round(angle)) / (float) 10);
                    // Angles are withheld until the timer has reported accuracy at least once.
                    if (compassTipsIsShow)
                        qiblaHelperInterface.didUpdateAngle(rotation);
                }
                break;
        }

        // Runs after every event type, so the attitude and the timer start depend on a fix but not
        // on rotation-vector events.
        if (location != null) {
            updateOrientation();
            if (timerAccuracy == null && timerTaskAccuracy == null) {
                startTimer();
            }
        }
    }

    @Override
    public void setQiblaHelperDelegate(QiblaHelperDelegate qiblaHelperInterface) {
        this.qiblaHelperInterface = qiblaHelperInterface;
    }


    @Override
    public void start() {
        // Registers all three sensors; only rotation-vector events produce angles.
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magneticFieldSensor, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, geomagneticRotationVectorSensor, SensorManager.SENSOR_DELAY_GAME);
        qiblaLocationHelper.start();
    }

    public void startTimer() {
        // A cancelled Timer cannot be reused, so a new one is made on each start.
        timerAccuracy = new Timer();

        timerTaskAccuracy = new TimerTask() {
            @Override
            public void run() {

                // Runs on the Timer thread every 500 ms from the first tick. attitude or
                // locationMagneticFieldStrength may not be set yet, and the delegate must already
                // be assigned.
                qiblaHelperInterface.didUpdateAccuracy(magneticFieldAccuracy, sensorMagneticFieldStrength, locationMagneticFieldStrength,
                        attitude);
                compassTipsIsShow = true;
            }
        };
        timerAccuracy.schedule(timerTaskAccuracy, 0, 500);
    }

    @Override
    public void stop() {
        // A single unregister call covers all three sensors.
        sensorManager.unregisterListener(this);
        qiblaLocationHelper.stop();
        stopTimer();
    }

    public void stopTimer() {
        // Cancels and purges the timer, then nulls both fields so that the next located event
        // after start() schedules a new one.
        if (timerAccuracy != null) {
            timerAccuracy.cancel();
            timerAccuracy.purge();
        }
        timerAccuracy = null;
        timerTaskAccuracy = null;
    }

}
