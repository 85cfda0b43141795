/*
 * Shows LocationTypeBottomDialog on a freshly built location facade with location and the network
 * provider enabled, and automatic updates turned off. Each test taps one choice and checks the
 * facade's automatic flag and how many times the close callback ran. The permission test captures
 * the activity's permission request and answers it by calling onRequestPermissionsResult directly.
 * The facade singleton is cleared by reflection both before and after each test.
 */
package islam.galrivio.locationmap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import islam.galrivio.locationmap.presentation.screen.locatyiontype.LocationTypeBottomDialog
import islam.galrivio.locationmap.presentation.screen.locatyiontype.NotificationsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.internal.LocationFacadeImpl

/** The sheet that picks how the location is got. */
@RunWith(RobolectricTestRunner::class)
class LocationTypeSheetTest {

    @get:Rule
    val composeRule = createAndroidComposeRule<ComponentActivity>()

    private val app = RuntimeEnvironment.getApplication()
    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private lateinit var facade: LocationFacadeApi
    /**
     * Counts calls to the sheet's close callback. A new test instance is made for each test, so it
     * starts at zero.
     */
    private var closes = 0

    @Before
    fun setUp() {
        forgetFacade()
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location and the network provider are turned on, so that permission is the only thing
        // left that can block automatic updates.
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        facade = LocationFacadeApi.initialize(app, "key")
        // Starts with automatic updates off, so a test can see the tap turn them on.
        facade.automaticUpdateLocations = false
        // Composed in setUp, so every test taps the same freshly built sheet.
        composeRule.setContent { LocationTypeBottomDialog(NotificationsViewModel(facade)) { closes++ } }
    }

    @After
    fun tearDown() = forgetFacade()

    private fun forgetFacade() {
        listOf("instance", "component").forEach { name ->
            LocationFacadeImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun automaticWithLocationAllowedTurnsUpdatesOnAndCloses() {
        shadowOf(app).grantPermissions(*permissions)
        // With both permissions granted, tapping the automatic choice must turn updates on and
        // close the sheet once.
        composeRule.onNodeWithText("Location is updated automatically while the app is open").performClick()
        composeRule.runOnIdle {
            assertTrue(facade.automaticUpdateLocations)
            assertEquals(1, closes)
        }
    }

    @Test
    fun manualOnlyCloses() {
        // Tapping the node with this text counts as the manual choice: the sheet closes and the
        // flag stays false.
        composeRule.onNodeWithText("Where do you want to set the location from?").performClick()
        composeRule.runOnIdle {
            assertFalse(facade.automaticUpdateLocations)
            assertEquals(1, closes)
        }
    }

    @Test
    fun automaticWithoutPermissionAsksForItAndClosesOnceGranted() {
        shadowOf(app).denyPermissions(*permissions)
        composeRule.onNodeWithText("Location is updated automatically while the app is open").performClick()
        // Reads the last permission request the activity made, which must ask for both location
        // permissions.
        val request = composeRule.runOnIdle { shadowOf(composeRule.activity).lastRequestedPermission }
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        // The sheet stays open while the request is still pending.
        assertEquals(0, closes)

        shadowOf(app).grantPermissions(*permissions)
        composeRule.runOnIdle {
            // Grants the permissions in the shadow first, so any later permission check agrees
            // with the result, and then feeds the all-granted result back through the request's
            // own code.
            composeRule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        }
        composeRule.runOnIdle { assertEquals(1, closes) }
    }
}
