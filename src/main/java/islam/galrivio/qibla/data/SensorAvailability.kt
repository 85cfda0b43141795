/*
 * Returns true when the device has no default sensor of the given type.
 */
package islam.galrivio.qibla.data

import android.hardware.SensorManager

class SensorAvailability(private val sensorManager: SensorManager) {
    fun checkSensor(sensorType: Int): Boolean  = sensorManager.getDefaultSensor(sensorType) == null
}
