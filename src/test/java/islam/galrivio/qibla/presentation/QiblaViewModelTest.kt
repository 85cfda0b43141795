/*
 * Feeds the qibla compass through Robolectric. The setup adds sensors to the shadow sensor
 * manager, grants location permissions, turns location and the network provider on or off, and
 * sets a last known GPS location. It then builds a QiblaViewModel on a newly initialized
 * LocationFacadeApi. readyNeedle waits for the state to go from OptionThird to OptionSixth while
 * sending flat, magnetic-north readings, then returns the needle angle. That angle must match the
 * declination-corrected bearing to the Kaaba within half a degree. The facade's static fields are
 * cleared through reflection before and after each test, and between the two view models of the
 * last test.
 */
package islam.galrivio.qibla.presentation

import android.Manifest
import android.content.Context
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import choice.Option
import islam.galrivio.qibla.data.QiblaHelper
import islam.galrivio.qibla.data.SensorAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import ru.galrivio.location.ShadowFusedLocationClient
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.internal.LocationFacadeImpl

/** The qibla compass, fed through Robolectric's sensor manager and a GPS fix. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocationClient::class])
class QiblaViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Washington: the declination is west (negative), about -10 degrees.
    private val here = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 38.9; longitude = -77.0; time = System.currentTimeMillis()
    }
    private var viewModel: QiblaViewModel? = null

    @Before
    fun setUp() = forgetFacade()

    @After
    fun tearDown() {
        viewModel?.stop()
        forgetFacade()
    }

    private fun forgetFacade() = listOf("instance", "component").forEach { name ->
        LocationFacadeImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }

    /**
     * Adds each given sensor type, grants both location permissions, and sets location and the
     * network provider to locationOn. A GPS last known location is set in every case.
     */
    private fun viewModel(vararg sensorTypes: Int, locationOn: Boolean = true): QiblaViewModel {
        sensorTypes.forEach { shadowOf(sensors).addSensor(ShadowSensor.newInstance(it)) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(locationOn)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        return QiblaViewModel(QiblaHelper(app), SensorAvailability(sensors), LocationFacadeApi.initialize(app, "key"))
            .also { viewModel = it }
    }

    /**
     * getDefaultSensor returns null for a type that was not added. The event is then skipped, so
     * rotation-vector readings do nothing in the accelerometer-only test.
     */
    private fun send(type: Int, vararg values: Float) = sensors.getDefaultSensor(type)?.let { sensor ->
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
            .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setTimestamp(System.nanoTime()).build())
    }

    /** Phone lying flat, its top pointing to magnetic north. */
    private fun flatToMagneticNorth() {
        // Gravity lies along +z (face up). The magnetic field has a positive y part and points
        // down along -z, so its horizontal part lies along the phone's top. A zero rotation vector
        // is the identity rotation.
        repeat(60) {
            send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
            send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -45f)
            send(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR, 0f, 0f, 0f)
        }
    }

    /** The needle's angle from the phone's top: the bearing to the Kaaba from true north, less true north's own heading. */
    private fun expectedAngle(): Float {
        val kaaba = Location("").apply { latitude = 21.422527; longitude = 39.826179 }
        val declination = GeomagneticField(38.9f, -77f, 0f, System.currentTimeMillis()).declination
        // bearingTo gives -180..180, so both terms are brought into 0..360 before subtracting. For
        // example, a bearing of 56 and a declination of -10 give 56 - 350 = -294, the same
        // direction as 66.
        return (here.bearingTo(kaaba) + 360) % 360 - (declination + 360) % 360
    }

    private fun readyNeedle(viewModel: QiblaViewModel): Float {
        assertEquals(Option.OptionThird, viewModel.qiblaState.value)
        // Runs pending main-looper work before any readings are sent.
        shadowOf(Looper.getMainLooper()).idle()
        flatToMagneticNorth()
        // The first accuracy report comes from the compass's timer thread.
        val until = System.currentTimeMillis() + 3000
        // Polls for up to 3 seconds for the state to reach OptionSixth.
        while (viewModel.qiblaState.value != Option.OptionSixth && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(Option.OptionSixth, viewModel.qiblaState.value)
        // A second round, so the returned angle comes from readings sent after the state reached
        // OptionSixth. The !! fails the test if no angle was set.
        flatToMagneticNorth()
        return viewModel.rotateQibla.value!!
    }

    @Test
    fun rotationVectorCompassPointsToMeccaFromTrueNorth() {
        assertEquals(expectedAngle(), readyNeedle(viewModel(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD,
            Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR)), 0.5f)
    }

    @Test
    fun accelerometerAndMagnetometerCompassAlsoCorrectsAWestDeclination() {
        assertEquals(expectedAngle(), readyNeedle(viewModel(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)), 0.5f)
    }

    @Test
    fun withoutSensorsOrLocationTheCompassDoesNotStart() {
        // With no sensors added, the state is OptionFifth even though location is on.
        assertEquals(Option.OptionFifth, viewModel().qiblaState.value)
        // Clears the first facade so the next initialize builds one that sees location off. With
        // sensors present, that gives OptionSecond, the state QiblaScreenTest starts in.
        forgetFacade()
        assertEquals(Option.OptionSecond, viewModel(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, locationOn = false).qiblaState.value)
    }
}
