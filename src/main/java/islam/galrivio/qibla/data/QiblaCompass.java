/*
 * Turns accelerometer and magnetometer readings plus a location fix into the angle between the
 * phone's heading and the Qibla, and reports it to a delegate. Each sensor event is low-pass
 * filtered into gravity and geomagnetic. Once a location has arrived, every event recomputes the
 * orientation, corrects the azimuth to true north with the local declination, and sends the
 * rounded difference from the great-circle bearing to the Kaaba. A 500 ms timer, started by the
 * first event that has a fix, reports magnetic accuracy, sensor versus model field strength, and
 * pitch/roll. Angle updates begin only after that timer has fired once, and the delegate must be
 * set before any such event.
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

public class QiblaCompass implements SensorEventListener, QiblaDirectionSource {
    private QiblaHelperDelegate qiblaHelperDelegate;

    private SensorManager sensorManager;
    private Sensor accelerometerSensor;
    private Sensor magneticFieldSensor;

    private Location location;

    private double sensorMagneticFieldStrength;
    private double locationMagneticFieldStrength;
    private int magneticFieldAccuracy;

    private Timer timerAccuracy;
    private TimerTask timerTaskAccuracy;

    private Pair<Double, Double> attitude;

    private QiblaLocationHelper qiblaGeolocationHelper;

    private float[] R = new float[9];
    private float[] I = new float[9];
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];

    /**
     * Weight kept by the old value, so each sample counts 8%. Starting from zero, a steady 9.81
     * reading gives 0.785 after one event and needs about 28 events to reach 90% of its value.
     */
    float alpha = 0.92f;

    /**
     * Running averages of the sine and cosine of azimuth, pitch and roll. Smoothing through these
     * means a jump from 179° to -179° averages near 180° rather than 0°.
     */
    private float[] sin = new float[3];
    private float[] cos = new float[3];

    /**
     * Set true by the first accuracy timer tick and not reset by stop(); until then, computed
     * angles are dropped.
     */
    private boolean compassTipsIsShow = false;

    public QiblaCompass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        qiblaGeolocationHelper = new QiblaLocationHelper(context);
        qiblaGeolocationHelper.setListener(getLocationListener());
    }

    /**
     * Stores each fix as the current location. Until the first fix arrives, location is null and
     * onSensorChanged skips all orientation work.
     */
    private QiblaLocationListener getLocationListener() {
        return newLocation -> this.location = newLocation;
    }

    // Initial bearing from the current location to the Kaaba, in degrees [0, 360)
    private float getQiblaDirection() {
        double lat1 = Math.toRadians(location.getLatitude());
        double lng1 = Math.toRadians(location.getLongitude());

        double lat2 = Math.toRadians(21.422527);
        double lng2 = Math.toRadians(39.826179);

        double y = Math.sin(lng2 - lng1) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1);
        // atan2 yields (-180, 180]; adding 360 and taking the remainder maps this to [0, 360), so
        // -45 becomes 315.
        return ((float) (Math.toDegrees(Math.atan2(y, x)) + 360)) % 360;
    }

    private float getTrueNorth(float rotationX) {
        float trueNorth;
        // Declination depends on position, altitude and the current time, so the model is rebuilt
        // on each call from the latest fix.
        GeomagneticField geomagneticField = new GeomagneticField((float) location.getLatitude(),
                (float) location.getLongitude(),
                (float) location.getAltitude(),
                System.currentTimeMillis());
        // Adding the declination (east positive) turns the magnetic azimuth into a true-north one:
        // magnetic -90° with a declination of 3° gives -87°, which is normalized later to 273°.
        if (geomagneticField.getDeclination() > 0) {
            trueNorth = rotationX + geomagneticField.getDeclination();
        } else {
            trueNorth = rotationX + geomagneticField.getDeclination();
        }
        // Kept in μT so the delegate can compare it with the sensor magnitude computed in
        // onSensorChanged.
        this.locationMagneticFieldStrength = geomagneticField.getFieldStrength() / 1000f;       // from nT to μT
        return trueNorth;
    }

    private void updateOrientation() {
        // getRotationMatrix returns false when the filtered vectors are unusable, for instance
        // while gravity is still near its zero start or during free fall. In that case no attitude
        // or angle is produced.
        if (SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            orientation = SensorManager.getOrientation(R, orientation);

            // Each raw angle is blended into the running sine and cosine averages with the same
            // alpha used for the raw vectors.
            sin[0] = (float) ((alpha * sin[0] + (1 - alpha) * Math.sin(orientation[0])));
            sin[1] = (float) ((alpha * sin[1] + (1 - alpha) * Math.sin(orientation[1])));
            sin[2] = (float) ((alpha * sin[2] + (1 - alpha) * Math.sin(orientation[2])));

            cos[0] = (float) ((alpha * cos[0] + (1 - alpha) * Math.cos(orientation[0])));
            cos[1] = (float) ((alpha * cos[1] + (1 - alpha) * Math.cos(orientation[1])));
            cos[2] = (float) ((alpha * cos[2] + (1 - alpha) * Math.cos(orientation[2])));

            // atan2 of the averaged sine and cosine recovers the smoothed angles in radians,
            // within [-π, π].
            orientation[0] = (float) Math.atan2(sin[0], cos[0]);
            orientation[1] = (float) Math.atan2(sin[1], cos[1]);
            orientation[2] = (float) Math.atan2(sin[2], cos[2]);

            // Pitch and roll, in degrees, are kept for the accuracy timer; the azimuth is used
            // only for the angle.
            attitude = new Pair<>(Math.toDegrees(orientation[1]), Math.toDegrees(orientation[2]));

            // orientation contains: azimuth, pitch and roll
            float azimuth = (float) orientation[0];

            float trueNorth = getTrueNorth((float) Math.toDegrees(azimuth));     // convert from radians to degrees

            // Brings the corrected heading into [0, 360): -87 + 360 gives 273.
            trueNorth = (trueNorth + 360) % 360;

            float qiblaDirection = getQiblaDirection();

            // Both operands lie in [0, 360), so the difference falls in (-360, 360). Scaling by
            // 10, rounding and dividing keeps one decimal: 118.0 - 30.27 = 87.73 → 877.3 → 877 →
            // 87.7.
            float angle = (qiblaDirection - trueNorth) * 10;
            float rotation = (float) ((Math.round(angle)) / (float) 10);

            if (compassTipsIsShow)
                qiblaHelperDelegate.didUpdateAngle(rotation);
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
                // Filtered in place; the arrays start at zero, so the first readings are strongly
                // damped.
                gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
                gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
                gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0];
                geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1];
                geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2];

                // Accuracy is taken from magnetometer events only.
                this.magneticFieldAccuracy = event.accuracy;
                // Magnitude of the filtered field in μT, reported next to the model strength; for
                // example, (30, 0, 40) gives 50.
                this.sensorMagneticFieldStrength = Math.sqrt(geomagnetic[0] * geomagnetic[0] +
                        geomagnetic[1] * geomagnetic[1] +
                        geomagnetic[2] * geomagnetic[2]);
                break;
        }

        // Declination and bearing both need the fix, so nothing is computed before it arrives. The
        // timer starts at most once per cycle, because only stopTimer clears both fields.
        if (location != null) {
            updateOrientation();
            if (timerAccuracy == null && timerTaskAccuracy == null) {
                startTimer();
            }
        }
    }

    @Override
    public void setQiblaHelperDelegate(QiblaHelperDelegate qiblaHelperDelegate) {
        this.qiblaHelperDelegate = qiblaHelperDelegate;
    }


    @Override
    public void start() {
        // Both sensors feed onSensorChanged, and location updates begin here as well.
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magneticFieldSensor, SensorManager.SENSOR_DELAY_GAME);
        qiblaGeolocationHelper.start();
    }

    public void startTimer() {
        // A cancelled Timer cannot be scheduled again, so a new one is created on each start.
        timerAccuracy = new Timer();

        timerTaskAccuracy = new TimerTask() {
            @Override
            public void run() {

                // Runs on the Timer's background thread every 500 ms, starting at once. attitude
                // can still be null if no rotation matrix has succeeded yet.
                qiblaHelperDelegate.didUpdateAccuracy(magneticFieldAccuracy, sensorMagneticFieldStrength, locationMagneticFieldStrength,
                        attitude);
                compassTipsIsShow = true;
            }
        };
        timerAccuracy.schedule(timerTaskAccuracy, 0, 500);
    }

    @Override
    public void stop() {
        // Removes this listener from every sensor in one call.
        sensorManager.unregisterListener(this);
        qiblaGeolocationHelper.stop();
        stopTimer();
    }

    public void stopTimer() {
        // cancel stops further runs and purge drops the cancelled task. Nulling both fields lets
        // the next event with a fix, after start(), create a fresh timer.
        if (timerAccuracy != null) {
            timerAccuracy.cancel();
            timerAccuracy.purge();
        }
        timerAccuracy = null;
        timerTaskAccuracy = null;
    }
}
