/*
 * Drives the location facade through its public API under Robolectric. Permissions and the
 * location provider come from Robolectric shadows. Last known positions go through
 * ShadowFusedLocationClient, and geocoding goes to a local Nominatim stub that reads a JSON file.
 * Before each test, the facade singleton and the location DataStore singleton are cleared by
 * reflection, so every initialize call acts like a fresh app start. Stored state is then checked
 * across such restarts.
 */
package ru.galrivio.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import java.io.File
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import nominatim.LocalNominatim
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.ILocation
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.api.model.IPlacemarkLocale
import ru.galrivio.location.api.model.IRegion
import ru.galrivio.location.api.model.LocationAuthorizationStatus
import ru.galrivio.location.api.model.UpdateLocationResult
import ru.galrivio.location.internal.LocationFacadeImpl
import ru.galrivio.location.internal.data.repository.LocationRepository
import ru.galrivio.location.internal.data.repository.OSMGeocoderRepository

/** The location facade as the app calls it, with Nominatim served from stubs/nominatim. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocationClient::class])
class LocationFacadeTest {

    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * The tests grant or deny both permissions together.
     */
    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private lateinit var nominatim: LocalNominatim

    @Before
    fun setUp() {
        // The stub is created before each test and closed in tearDown, so it has to be rebuilt
        // every time.
        nominatim = LocalNominatim(File("stubs/nominatim/places.json"))
        // The facade's geocoder finds the stub through this system property, which tearDown clears
        // again.
        System.setProperty(OSMGeocoderRepository.BASE_URL_PROPERTY, nominatim.baseUrl)
        // This must run before any facade() call in the test, or initialize could hand back the
        // previous test's instance.
        forgetFacade()
        // The location DataStore is a process singleton as well; left alone it would read the files
        // of an earlier test's app while Robolectric deletes them in the background.
        Class.forName("ru.galrivio.location.internal.data.storage.LocationStorageKtKt").getDeclaredField("dataStore\$delegate")
            .apply { isAccessible = true }.get(null)
            .let { delegate -> delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null) }
    }

    @After
    fun tearDown() {
        forgetFacade()
        // This resets the failure injected by aFailedLastLocationGivesNoneInsteadOfWaiting, so
        // later tests see ordinary last fixes.
        ShadowFusedLocationClient.lastLocationFailure = null
        System.clearProperty(OSMGeocoderRepository.BASE_URL_PROPERTY)
        nominatim.close()
    }

    /** The facade is a process singleton; a new one stands for the app's next start. */
    private fun forgetFacade() {
        // Both static fields are nulled, not just the instance, so the next initialize rebuilds
        // the component as well.
        listOf("instance", "component").forEach { name ->
            LocationFacadeImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * After forgetFacade, this builds a new facade; the tests use it to stand for the app's next
     * start.
     */
    private fun facade() = LocationFacadeApi.initialize(app, "key")

    private fun setProvider(on: Boolean) {
        // Both the global location switch and the network provider are flipped together, so "off"
        // means no usable provider at all.
        shadowOf(locationManager).setLocationEnabled(on)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
    }

    @Test
    fun statusFromGrantedPermissionAndProvider() {
        shadowOf(app).grantPermissions(*permissions)
        setProvider(true)
        // With permission granted, the status depends only on the provider: on gives
        // AuthorizedWhenUseApp, and off gives ProviderDisabled.
        assertEquals(LocationAuthorizationStatus.AuthorizedWhenUseApp, facade().authorizationStatus)
        setProvider(false)
        assertEquals(LocationAuthorizationStatus.ProviderDisabled, facade().authorizationStatus)
    }

    @Test
    fun refusalWithRationaleIsDeniedAndAgainWithoutIsBlocked() {
        shadowOf(app).denyPermissions(*permissions)
        val facade = facade()
        val answers = mutableListOf<Boolean>()

        // As MainActivity does: register in onCreate, ask later.
        fun refuse(rationale: Boolean) {
            // The activity is only created, not started: an AndroidX result launcher must be
            // registered before the activity reaches STARTED.
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
            facade.registerLocationPermission(controller.get()) { answers += it }
            val activity = controller.start().resume().get()
            // The rationale flag decides the outcome: after a refusal, true keeps the status
            // Denied and false turns it into Blocked.
            permissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, rationale) }
            facade.requestLocationPermission()
            // This feeds a denial for every requested permission back under the same request code,
            // as if the user had refused the dialog.
            val request = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(permissions.size) { PackageManager.PERMISSION_DENIED })
        }
        refuse(rationale = true)
        assertEquals(LocationAuthorizationStatus.Denied, facade.authorizationStatus)
        refuse(rationale = false)
        assertEquals(LocationAuthorizationStatus.Blocked, facade.authorizationStatus)
        // Each refusal must reach the registered callback exactly once, as false.
        assertEquals(listOf(false, false), answers)
    }

    @Test
    fun updateLocationReusesThePlaceInsideItsRegionAndGeocodesOutside() {
        shadowOf(app).grantPermissions(*permissions)
        setProvider(true)
        val facade = facade()
        // This list is thread-safe because the collector may append from another thread while the
        // test reads it.
        val results = CopyOnWriteArrayList<UpdateLocationResult>()
        // The Unconfined dispatcher runs the collector in whichever thread emits, so results show
        // up without a separate dispatcher thread.
        val collector = CoroutineScope(Dispatchers.Unconfined)
        collector.launch { facade.didUpdateLocation.collect { results += it } }

        fun update(latitude: Double, longitude: Double): UpdateLocationResult.Success {
            // This sets the last known GPS fix, which ShadowFusedLocationClient hands to the
            // facade.
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
            })
            // The loop waits for one new result after this count. It pumps the main looper, where
            // the shadow posts location callbacks, and gives up after 60 s.
            val count = results.size
            facade.updateLocation()
            val end = System.currentTimeMillis() + 60_000
            while (results.size == count && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // Any result other than Success fails here with a ClassCastException.
            return results.last() as UpdateLocationResult.Success
        }

        val kazan = update(55.7970, 49.1095)
        // The first fix has no stored place, so it is a change, and the geocoded place becomes
        // facade.placemark.
        assertTrue(kazan.isChange)
        assertEquals("Kazan", kazan.placemark.name)
        assertEquals("Vakhitovsky District", kazan.placemark.locality)
        assertEquals("Europe/Moscow", kazan.placemark.zoneId)
        assertNotNull(kazan.placemark.iRegion)
        assertEquals(kazan.placemark, facade.placemark)

        val again = update(55.7966, 49.1091) // ~30 m from the stored place
        // The second fix lies inside the stored place's region, so no new place is made and
        // isChange is false.
        assertFalse(again.isChange)
        assertEquals(kazan.placemark, again.placemark)

        val almaty = update(43.2400, 76.8900)
        // Almaty lies outside the Kazan region, so a new place is geocoded and reported as a
        // change.
        assertTrue(almaty.isChange)
        assertEquals("Almaty", almaty.placemark.name)
        assertEquals("Asia/Almaty", almaty.placemark.zoneId)
        collector.cancel()
    }

    @Test
    fun aFailedLastLocationGivesNoneInsteadOfWaiting() {
        // The fused client's last-location task now fails, and the repository is expected to
        // answer null rather than hang.
        ShadowFusedLocationClient.lastLocationFailure = SecurityException("no permission")
        // The call runs on IO so that this thread stays free to pump the main looper, where the
        // task's listener can run.
        val last = CoroutineScope(Dispatchers.IO).async { LocationRepository(app).getLastLocation() }
        // This waits at most 100 × 20 ms, about 2 s, before the bounded await below.
        repeat(100) { if (!last.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // If the call never completes, withTimeout throws after 1 s, so a hang fails the test
        // instead of blocking it.
        assertNull(runBlocking { withTimeout(1_000) { last.await() } })
    }

    @Test
    fun reverseGeocodingAndSearchGoThroughNominatim() = runBlocking {
        val facade = facade()
        val kazan = facade.reverseGeocoding(55.79, 49.12, Locale.ENGLISH).getOrThrow()
        assertEquals("Kazan", kazan.name)
        assertEquals("ru", kazan.isoCountryCode)
        // single() also requires the search to return exactly one place.
        val ufa = facade.searchLocation("ufa", Locale.ENGLISH).getOrThrow().single()
        assertEquals("Ufa Urban Okrug", ufa.subAdministrativeArea)
        // For a point with no place at all, the facade returns a failed Result rather than
        // throwing.
        assertTrue(facade.reverseGeocoding(0.0, -30.0, Locale.ENGLISH).isFailure) // mid-Atlantic
    }

    @Test
    fun storedPlaceSurvivesANewFacade() {
        val placemark = IPlacemark(
            name = "Mecca", isoCountryCode = "SA", zoneId = "Asia/Riyadh",
            iLocation = ILocation(21.4225, 39.8262, 0.0),
            iRegion = IRegion(21.4230, 39.8267, 21.4220, 39.8257),
            iPlacemarkLocale = IPlacemarkLocale(name = "Makkah"),
        )
        // Setting the placemark stores it; the new facade made after forgetFacade must read back
        // an equal value.
        facade().placemark = placemark
        forgetFacade()
        assertEquals(placemark, facade().placemark)
        // The stored JSON must contain the region and locale objects under these quoted names; the
        // !! fails the test if nothing was stored.
        val stored = app.getSharedPreferences("Placemark", Context.MODE_PRIVATE).getString("iPlacemark", null)!!
        assertTrue(stored.contains("\"IRegion\"") && stored.contains("\"IPlacemarkLocale\""))
    }
}
