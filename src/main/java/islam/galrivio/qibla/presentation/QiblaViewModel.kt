/*
 * Turns QiblaHelper callbacks into Compose state for a qibla screen. Construction registers the
 * view model as the helper's delegate and sets qiblaState from sensor checks and location status,
 * starting the helper only when both checks are false and location is on. didUpdateAccuracy maps
 * the accuracy code to qiblaState and, outside the three listed low codes, maps field strength and
 * attitude to extraQiblaState, while didUpdateAngle feeds rotateQibla. The timer job links
 * startTimer to didUpdateAccuracy: those extra checks run only once the job exists and has
 * finished.
 */
package islam.galrivio.qibla.presentation

import android.hardware.Sensor.TYPE_ACCELEROMETER
import android.hardware.Sensor.TYPE_MAGNETIC_FIELD
import android.hardware.SensorManager.SENSOR_STATUS_ACCURACY_LOW
import android.hardware.SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM
import android.hardware.SensorManager.SENSOR_STATUS_UNRELIABLE
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import choice.Option
import choice.Variant
import islam.galrivio.qibla.data.QiblaHelper
import islam.galrivio.qibla.data.QiblaHelperDelegate
import islam.galrivio.qibla.data.SensorAvailability
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.Pair as Attitude
import ru.galrivio.location.api.LocationFacadeApi

class QiblaViewModel(
    private val qiblaContextKotlinModule: QiblaHelper,
    private val sensorHelperModule: SensorAvailability,
    private val locationFacadeApi: LocationFacadeApi
) : ViewModel(), QiblaHelperDelegate {

    var qiblaState: MutableState<Option> = mutableStateOf(Option.OptionFirst)

    var extraQiblaState: MutableState<Variant> = mutableStateOf(Variant.VariantFirst)
    /**
     * Null until startTimer first runs; while it is null or its job is still active,
     * didUpdateAccuracy leaves extraQiblaState unchanged.
     */
    private var timer: Job? = null

    var rotateQibla: MutableState<Float?> = mutableStateOf(null)

    /**
     * The delegate is registered before getState runs, because getState may call start() on the
     * same helper.
     */
    init {
        qiblaContextKotlinModule.setDelegate(this)
        qiblaState.value = getState()
    }

    /**
     * A true checkSensor result for either sensor type returns OptionFifth without asking about
     * location or starting the helper. Otherwise location on gives OptionThird after start(), and
     * location off gives OptionSecond. Example: both checks false and location enabled leads to
     * start() and then OptionThird.
     */
    private fun getState(): Option {
        val accelerometerSensorChecked = sensorHelperModule.checkSensor(TYPE_ACCELEROMETER)
        val magneticFieldSensorChecked = sensorHelperModule.checkSensor(TYPE_MAGNETIC_FIELD)

        return if (accelerometerSensorChecked || magneticFieldSensorChecked) {
            Option.OptionFifth
        } else {
            val isLocationEnabled = locationFacadeApi.locationEnabled()
            if (isLocationEnabled) {
                start()
                Option.OptionThird
            } else {
                Option.OptionSecond
            }
        }
    }

    private fun startCoroutineTimer(
        delayMillis: Long = 0,
        repeatMillis: Long = 0,
        action: () -> Unit
    ): Job = viewModelScope.launch {
        delay(delayMillis)
        if (repeatMillis > 0) {
            while (true) {
                action()
                delay(repeatMillis)
            }
        } else {
            action()
        }
    }

    override fun didUpdateAccuracy(
        accuracy: Int,
        sensorMagneticFieldStrength: Double,
        locationMagneticFieldStrength: Double,
        attitude: Attitude<Double, Double>?
    ) {
        when (accuracy) {
            // Unreliable, low and medium accuracy all give OptionFourth. Any other value goes on
            // to the field strength checks.
            SENSOR_STATUS_UNRELIABLE,
            SENSOR_STATUS_ACCURACY_LOW,
            SENSOR_STATUS_ACCURACY_MEDIUM -> {
                qiblaState.value = Option.OptionFourth
            }

            else -> {
                // Any accuracy outside the three listed codes, high included, moves to
                // OptionSixth; the check keeps repeated callbacks from reassigning it.
                if (qiblaState.value !is Option.OptionSixth) {
                    qiblaState.value = Option.OptionSixth
                }
                if (timer?.isActive == false) {
                    // The sensor's field strength is more than 20 away from the one expected at
                    // the location
                    val magneticInterference = sensorMagneticFieldStrength < locationMagneticFieldStrength - 20 ||
                        sensorMagneticFieldStrength > locationMagneticFieldStrength + 20
                    // Example: with 50 expected, readings from 30 to 70 inclusive count as free of
                    // interference.
                    when {
                        magneticInterference -> extraQiblaState.value = Variant.VariantSecond
                        // Coming back in range shows VariantFirst, then blocks further updates
                        // for seven seconds.
                        extraQiblaState.value is Variant.VariantSecond -> {
                            extraQiblaState.value = Variant.VariantFirst
                            startTimer()
                        }
                        else -> {
                            attitude?.let {
                                // first must lie in -30..30 and second in -25..40, both inclusive,
                                // for VariantFourth. Example: (10.0, 45.0) fails the second range
                                // and gives VariantThird, while (-30.0, 0.0) stays inside and
                                // gives VariantFourth.
                                if ((it.first < -30 || it.first > 30) || (it.second < -25 || it.second > 40)) {
                                    extraQiblaState.value = Variant.VariantThird
                                } else {
                                    extraQiblaState.value = Variant.VariantFourth
                                }
                            } ?: run {
                                // With no attitude reported, VariantFourth is set without any
                                // range checks.
                                extraQiblaState.value = Variant.VariantFourth
                            }
                        }
                    }
                }
            }
        }
    }

    override fun didUpdateAngle(angle: Float) {
        rotateQibla.value = angle
    }

    /**
     * Overrides whatever getState or didUpdateAccuracy set last; the next accuracy callback can
     * change it again.
     */
    fun setState(state: Option) {
        qiblaState.value = state
    }

    /**
     * Replaces the timer reference. The job runs in viewModelScope, so it is cancelled if the
     * ViewModel is cleared before 7000 ms pass; once it completes, the field strength checks in
     * didUpdateAccuracy run again.
     */
    fun startTimer() {
        timer = viewModelScope.launch {
            delay(7000)
            extraQiblaState.value = Variant.VariantFourth
        }
    }

    fun start() {
        qiblaContextKotlinModule.start()
    }

    fun stop() {
        qiblaContextKotlinModule.stop()
    }
}
