/*
 * Picks a compass implementation once, when the helper is built, from the sensors the device
 * reports. It then forwards delegate, start and stop calls to that object. The geomagnetic
 * rotation vector sensor takes priority. Both other branches build QiblaCompass.
 */
package islam.galrivio.qibla.data

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

class QiblaHelper(private val context: Context) {
    /**
     * Properties initialise in declaration order, and the constructor's context is already set, so
     * the sensor lookup can use it here.
     */
    private val strategy: QiblaDirectionSource = getStrategyQiblaHelper()

    private fun getStrategyQiblaHelper(): QiblaDirectionSource {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val hasRotationVector = manager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR) != null
        val hasAccelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
        val hasMagnetometer = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null
        // Prefer the geomagnetic rotation vector sensor, otherwise use the accelerometer/magnetometer compass
        return when {
            hasRotationVector ->
                RotationVectorQiblaCompass(context)

            hasAccelerometer && hasMagnetometer ->
                QiblaCompass(context)

            else ->
                QiblaCompass(context)
        }
    }

    fun setDelegate(delegate: QiblaHelperDelegate) {
        strategy.setQiblaHelperDelegate(delegate)
    }

    fun start() = strategy.start()
    fun stop() = strategy.stop()
}
