/*
 * Drives ManualLocationSelectionViewModel against a local Nominatim server that serves
 * places.json, with the geocoder's base URL pointed at it through a system property. setUp starts
 * the server, sets the property, builds a fresh facade and a view model with a time-zone source.
 * tearDown undoes these steps in reverse order. The tests cover picking a place in the dialog,
 * storing a place when reverse geocoding fails, and how search queries turn into states.
 */
package islam.galrivio.manuallocationselection

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import islam.galrivio.manuallocationselection.presentation.mvi.Error
import islam.galrivio.manuallocationselection.presentation.mvi.InitialState
import islam.galrivio.manuallocationselection.presentation.mvi.ManualLocationSelectionViewModel
import islam.galrivio.manuallocationselection.presentation.mvi.PlaceSelectedAction
import islam.galrivio.manuallocationselection.presentation.mvi.PlaceSelectedEffect
import islam.galrivio.manuallocationselection.presentation.mvi.ScreenEffect
import islam.galrivio.manuallocationselection.presentation.mvi.ScreenState
import islam.galrivio.manuallocationselection.presentation.mvi.SearchQueryChangedAction
import islam.galrivio.manuallocationselection.presentation.mvi.Success
import islam.galrivio.manuallocationselection.presentation.ui.ManualLocationSelectionDialog
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import nominatim.LocalNominatim
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.internal.LocationFacadeImpl
import ru.galrivio.location.internal.data.repository.OSMGeocoderRepository
import timezone.TimeZoneFactory

/** The manual location search, with Nominatim served from stubs/nominatim. */
@RunWith(RobolectricTestRunner::class)
class ManualLocationSelectionTest {

    @get:Rule
    val composeRule = createAndroidComposeRule<ComponentActivity>()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var nominatim: LocalNominatim
    private lateinit var facade: LocationFacadeApi
    private lateinit var viewModel: ManualLocationSelectionViewModel

    @Before
    fun setUp() {
        // Read relative to the working directory of the test run.
        nominatim = LocalNominatim(File("stubs/nominatim/places.json"))
        // Must be set before initialize, so that the facade's geocoder uses the local server.
        System.setProperty(OSMGeocoderRepository.BASE_URL_PROPERTY, nominatim.baseUrl)
        forgetFacade()
        facade = LocationFacadeApi.initialize(app, "key")
        viewModel = ManualLocationSelectionViewModel(TimeZoneFactory.create(app, "key"), facade)
    }

    @After
    fun tearDown() {
        forgetFacade()
        System.clearProperty(OSMGeocoderRepository.BASE_URL_PROPERTY)
        nominatim.close()
    }

    private fun forgetFacade() {
        listOf("instance", "component").forEach { name ->
            LocationFacadeImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Polls for up to 60 s while idling the main looper, and returns without failing on timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Sends the query and waits until the state is Success or Error. It returns whatever state is
     * current, even after a timeout.
     */
    private fun search(text: String): ScreenState {
        viewModel.acceptAction(SearchQueryChangedAction(text))
        waitFor { viewModel.state.value is Success || viewModel.state.value is Error }
        return viewModel.state.value
    }

    @Test
    fun placeTypedAndPickedInTheDialogIsStoredWithItsTimeZoneAndAutomaticUpdatesOff() {
        // Turned on first, so the test can check that picking a place turns automatic updates off.
        facade.automaticUpdateLocations = true
        val effects = CopyOnWriteArrayList<ScreenEffect>()
        val collector = CoroutineScope(Dispatchers.Unconfined)
        // Unconfined starts the collector at once, so it already listens before any effect is
        // emitted.
        collector.launch { viewModel.news.collect { effects += it } }
        composeRule.setContent { ManualLocationSelectionDialog(viewModel.state.value) { viewModel.acceptAction(it) } }

        composeRule.onNode(hasSetTextAction()).performTextInput("kazan")
        // Waits on the view model's state rather than on the UI, with a 30 s limit.
        composeRule.waitUntil(30_000) { viewModel.state.value is Success }
        composeRule.onNodeWithText("Tatarstan, Russia").assertExists()
        composeRule.onNodeWithText("Kazan").performClick()
        waitFor { effects.isNotEmpty() }

        // Exactly one PlaceSelectedEffect is expected, and no other effect.
        assertEquals(listOf<ScreenEffect>(PlaceSelectedEffect), effects)
        val stored = facade.placemark!!
        assertEquals("Kazan", stored.name)
        assertEquals("Kazan", stored.iPlacemarkLocale?.name)
        assertEquals("Europe/Moscow", stored.zoneId)
        assertFalse(facade.automaticUpdateLocations)
        collector.cancel()
    }

    @Test
    fun aPlaceIsStillStoredWhenItsReverseGeocodingFails() {
        val found = (search("ufa") as Success).uiModel.places.single()
        // Closing the server before the pick makes the reverse-geocoding call fail. The place is
        // still stored, with a null name, the search result's locale name and its time zone.
        nominatim.close()
        viewModel.acceptAction(PlaceSelectedAction(found))
        waitFor { facade.placemark != null }
        val stored = facade.placemark!!
        assertEquals(null, stored.name)
        assertEquals("Ufa", stored.iPlacemarkLocale?.name)
        assertEquals("Asia/Yekaterinburg", stored.zoneId)
    }

    @Test
    fun onlyTheLastTextIsSearchedAndAnUnknownPlaceIsAnError() {
        // This query is replaced at once by the next one: only "atlantis" is expected to be
        // searched, and it finds nothing, so the state is Error carrying that text.
        viewModel.acceptAction(SearchQueryChangedAction("ufa"))
        assertEquals(Error("atlantis"), search("atlantis"))
        // An empty query brings the state back to InitialState without a search.
        viewModel.acceptAction(SearchQueryChangedAction(""))
        assertEquals(InitialState, viewModel.state.value)
    }
}
