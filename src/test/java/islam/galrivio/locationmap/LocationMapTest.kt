/*
 * Shows a stored placemark on the osmdroid map, with tiles served by a local LocalTiles server
 * whose URL is passed in through a system property. setUp starts the server, sets the property and
 * then builds a fresh location facade. tearDown clears the facade, removes the property and closes
 * the server, so each test starts clean. The first test checks the on-screen name, the "Change"
 * callback, the marker position and that tiles are requested. The second drives
 * LocationMapViewModel through loading, success, a failed update and the automatic-update flag.
 */
package islam.galrivio.locationmap

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import islam.galrivio.locationmap.presentation.screen.locationmap.LoadingState
import islam.galrivio.locationmap.presentation.screen.locationmap.LocationMapScreen
import islam.galrivio.locationmap.presentation.screen.locationmap.LocationMapViewModel
import islam.galrivio.locationmap.presentation.screen.locationmap.Success
import islam.galrivio.locationmap.presentation.screen.locationmap.TILES_URL_PROPERTY
import islam.galrivio.manuallocationselection.ManualLocationSelectionRoute
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.ILocation
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.api.model.IPlacemarkLocale
import ru.galrivio.location.api.model.UpdateLocationResult
import ru.galrivio.location.internal.LocationFacadeImpl
import tiles.LocalTiles

/** The location map of the stored place, with map tiles served from stubs/tiles. */
@RunWith(RobolectricTestRunner::class)
class LocationMapTest {

    /**
     * An Android compose rule gives access to the activity window, where the MapView is found by
     * walking the view tree.
     */
    @get:Rule
    val composeRule = createAndroidComposeRule<ComponentActivity>()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var tiles: LocalTiles
    private lateinit var facade: LocationFacadeApi

    /**
     * Fixture whose coordinates are later expected as the map position, and whose locale name
     * "Казань" is the text expected on screen.
     */
    private val kazan = IPlacemark(
        name = "Kazan", isoCountryCode = "RU", zoneId = "Europe/Moscow",
        iLocation = ILocation(55.7964, 49.1089, null), iPlacemarkLocale = IPlacemarkLocale(name = "Казань"),
    )

    @Before
    fun setUp() {
        tiles = LocalTiles()
        // Set before any view model exists, so the map reads the local server's URL instead of a
        // remote one.
        System.setProperty(TILES_URL_PROPERTY, tiles.baseUrl)
        // Cleared before initialize, so a facade left from another test class is not reused.
        forgetFacade()
        facade = LocationFacadeApi.initialize(app, "key")
    }

    @After
    fun tearDown() {
        forgetFacade()
        System.clearProperty(TILES_URL_PROPERTY)
        tiles.close()
    }

    /**
     * Sets the static instance and component fields of LocationFacadeImpl to null through
     * reflection.
     */
    private fun forgetFacade() {
        listOf("instance", "component").forEach { name ->
            LocationFacadeImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Polls for up to 30 s while idling the main looper, and returns silently on timeout, so
     * callers must assert afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first search of the view tree that returns the first MapView found, or null if there
     * is none.
     */
    private fun View.mapView(): MapView? = this as? MapView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).mapView() } }

    @Test
    fun storedPlaceIsShownOnTheMapWithTilesFromTheLocalServer() {
        // Stored before the view model and screen are built, so the screen can show the place
        // without a loading step.
        facade.placemark = kazan
        val viewModel = LocationMapViewModel(facade, ManualLocationSelectionRoute())
        var manualSelections = 0
        composeRule.setContent {
            // Only the manual-selection callback is counted; the other two callbacks are no-ops.
            LocationMapScreen(viewModel, viewModel.automaticUpdateLocations.value, { manualSelections++ }, {}, {})
        }
        composeRule.onNodeWithText("Казань").assertExists()
        // Uses [0] because more than one node may carry the text "Change"; the first must trigger
        // manual selection exactly once.
        composeRule.onAllNodesWithText("Change")[0].performClick()
        composeRule.runOnIdle { assertEquals(1, manualSelections) }

        val mapView = composeRule.activity.window.decorView.mapView()!!
        // The map must hold exactly one overlay, a Marker at the fixture's coordinates.
        assertEquals(GeoPoint(55.7964, 49.1089), (mapView.overlays.single() as Marker).position)
        composeRule.runOnUiThread {
            // Drawing the map makes osmdroid ask for tiles. Under Robolectric the view may measure
            // 0×0, and Bitmap.createBitmap rejects zero sizes, so each side is at least 1.
            mapView.draw(Canvas(Bitmap.createBitmap(maxOf(mapView.width, 1), maxOf(mapView.height, 1), Bitmap.Config.ARGB_8888)))
        }
        // Tile paths begin with the zoom level, so "/14/" means a tile at zoom 14 was fetched. The
        // assertion that follows prints every requested path if none matched.
        waitFor { tiles.requested.any { it.startsWith("/14/") } }
        assertTrue(tiles.requested.toString(), tiles.requested.any { it.startsWith("/14/") })
    }

    @Test
    fun aNewPlaceReplacesTheShownOneAFailureKeepsItAndAutomaticCountsOnlyWithLocationOn() {
        val viewModel = LocationMapViewModel(facade, ManualLocationSelectionRoute())
        // Without a stored placemark the view model starts in LoadingState.
        assertEquals(LoadingState, viewModel.state.value)
        facade.placemark = kazan
        waitFor { viewModel.state.value is Success }
        assertEquals(GeoPoint(55.7964, 49.1089), (viewModel.state.value as Success).data.geoPoint)
        val failures = CopyOnWriteArrayList<UpdateLocationResult>()
        // An Unconfined scope starts collecting at once, so the update result below is not missed.
        val collector = CoroutineScope(Dispatchers.Unconfined)
        collector.launch { facade.didUpdateLocation.collect { failures += it } }
        // No location permission has been granted at this point, so updateLocation must report
        // exactly one Failed result.
        facade.updateLocation() // no permission: a failure, which leaves the shown place
        waitFor { failures.isNotEmpty() }
        // The extra sleep and idle let the view model's collector handle the failure before its
        // state is read.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle() // the view model's collector runs on the main thread
        assertTrue(failures.single() is UpdateLocationResult.Failed)
        assertEquals("Казань", (viewModel.state.value as Success).data.name)
        collector.cancel()

        // Setting the facade flag alone is not enough: the view model reports false until
        // permissions are granted, location is on and update() is called.
        facade.automaticUpdateLocations = true
        assertFalse(viewModel.automaticUpdateLocations.value)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        viewModel.update()
        assertTrue(viewModel.automaticUpdateLocations.value)
    }
}
