/*
 * Builds QiblaViewModel on a ComponentActivity with an accelerometer and a magnetometer added,
 * location permissions granted and location off, then shows QiblaScreen. It turns location on and
 * calls the facade's onStart. It then expects the state to move from OptionSecond to OptionThird
 * with sensor listeners registered. Moving the activity to CREATED and back to RESUMED must remove
 * and then re-add those listeners. tearDown stops the view model and clears LocationFacadeImpl's
 * static instance and component through reflection, so a later initialize does not reuse them.
 */
package islam.galrivio.qibla.presentation

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.compose.rememberNavController
import choice.Option
import islam.galrivio.qibla.data.QiblaHelper
import islam.galrivio.qibla.data.SensorAvailability
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import ru.galrivio.location.ShadowFusedLocationClient
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.internal.LocationFacadeImpl

/** On screen: with location off the qibla screen asks for it, and turning it on starts the compass. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocationClient::class])
class QiblaScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Kept in a field so tearDown can stop the view model even when the test fails partway.
     */
    private var viewModel: QiblaViewModel? = null

    @After
    fun tearDown() {
        viewModel?.stop()
        listOf("instance", "component").forEach { name ->
            LocationFacadeImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun turningLocationOnWhileTheScreenAsksForItStartsTheCompass() {
        val activity = compose.activity
        val sensors = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD).forEach { shadowOf(sensors).addSensor(ShadowSensor.newInstance(it)) }
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(false)
        // Initialized after location has been turned off on the shadow LocationManager.
        val facade = LocationFacadeApi.initialize(activity.application, "key")
        val viewModel = QiblaViewModel(QiblaHelper(activity), SensorAvailability(sensors), facade).also { viewModel = it }
        // With permissions granted but location off, the state starts at OptionSecond, before any
        // composition.
        assertEquals(Option.OptionSecond, viewModel.qiblaState.value)
        compose.setContent { QiblaScreen(viewModel, rememberNavController()) }
        // The screen shows the state_provider string while in that state.
        compose.onNodeWithText(activity.getString(islam.islamapp.R.string.state_provider)).assertExists()

        // The user turns location on (e.g. in the system settings) and comes back.
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // onStart suspends. It runs on the UI thread and is blocked on, so its state change has
        // finished before runOnIdle checks.
        compose.runOnUiThread { runBlocking { facade.onStart() } }
        compose.runOnIdle { assertEquals(Option.OptionThird, viewModel.qiblaState.value) }
        // A non-empty listener list means the compass registered with the sensor manager.
        assertEquals(false, shadowOf(sensors).listeners.isEmpty())

        // Leaving the app stops the sensors; coming back starts them again.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        assertEquals(true, shadowOf(sensors).listeners.isEmpty())
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.runOnIdle { assertEquals(false, shadowOf(sensors).listeners.isEmpty()) }
    }
}
