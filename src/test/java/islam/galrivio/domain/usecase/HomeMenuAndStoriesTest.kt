/*
 * Covers three home-screen use cases that share one preference store and RecurrentManager: the
 * settings menu sections, whether the donate pill shows, and the stories row. Each test first sets
 * the country on the shared location facade and optionally a local monthly donation. It then
 * builds a fresh use case or MainViewModel, so every read sees the current state. Setup clears the
 * preference DataStore before each test, so donations and opened or hidden stories from earlier
 * tests do not leak in.
 */
package islam.galrivio.domain.usecase

import android.appwidget.AppWidgetManager
import androidx.datastore.preferences.core.edit
import app.vendor.ManufactureDataProvider
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import islam.galrivio.data.models.RecurrentDataModel
import islam.galrivio.data.models.RecurrentInfoDataModel
import islam.galrivio.data.models.RecurrentStorage
import islam.galrivio.data.repository.RecurrentPaymentRepository
import islam.galrivio.data.repository.RecurrentRepository
import islam.galrivio.data.repository.RecurrentRepository2
import islam.galrivio.domain.RecurrentManager
import islam.galrivio.languages.LanguageNavGraph
import islam.galrivio.presentation.screen.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import menu.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.openedStoryKey
import payment.storyHiddenKey
import preferences.AppPreferences
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.ILocation
import ru.galrivio.location.api.model.IPlacemark
import java.time.Instant

/** The home cards and donate pill, the settings menu sections and the stories row's list. */
@RunWith(RobolectricTestRunner::class)
class HomeMenuAndStoriesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var preferences: AppPreferences
    private lateinit var storage: RecurrentStorage
    private lateinit var manager: RecurrentManager
    private lateinit var repository: RecurrentPaymentRepository
    private val location get() = LocationFacadeApi.getInstance()

    @Before
    fun setUp() {
        preferences = AppPreferences(app)
        runBlocking { preferences.dataStore.edit { it.clear() } }
        val database = FirebaseDatabase.getInstance().reference
        storage = RecurrentStorage(preferences)
        manager = RecurrentManager(
            RecurrentRepository2(database, storage, preferences, "device-1"),
            RecurrentRepository(database, storage, "device-1"), storage, database, "device-1"
        )
        // Dispatchers.Unconfined runs work the repository launches right away on the calling
        // thread, up to its first suspension, rather than on a background thread the test would
        // have to wait for.
        repository = RecurrentPaymentRepository(
            FirebaseRemoteConfig.getInstance(), preferences, database, "device-1",
            CoroutineScope(Dispatchers.Unconfined), manager
        )
    }

    private fun placeIn(country: String) {
        // Changes the placemark of the shared facade instance; the coordinates stay fixed and only
        // the country differs between calls.
        location.placemark = IPlacemark(isoCountryCode = country, iLocation = ILocation(55.75, 37.62, null))
    }

    private fun donateMonthly() = runBlocking {
        // Writes the donation only to local storage, not the database, with recurrence enabled
        // monthly.
        storage.set(
            RecurrentDataModel(
                amount = 500, cards = emptyList(), customerKey = "device-1", currency = "RUB", date = 100L,
                errorCode = 0L, isRecurrent = true, merchantId = "m", orderId = "order-1", paymentId = 7L,
                paymentMethod = "card", recurrent = RecurrentInfoDataModel(day = 5L, isEnabled = true, period = "month"),
                status = "CONFIRMED", terminalKey = "terminal"
            )
        )
    }

    private fun menu() = MenuSectionsUseCase(repository, manager, location, LanguageNavGraph()).execute()

    private fun showsDonate() =
        MainViewModel(DonateOptionsUseCase(repository, preferences, manager), manager, location).showDonate.value

    @Test
    fun russianPlaceWithoutDonationOffersHelpAndTheDonatePill() {
        placeIn("RU")
        val sections = menu()
        // For Russia without a donation: four sections, with the Highlight help item second and a
        // single Plain item third.
        assertEquals(4, sections.size)
        assertEquals(listOf(MenuItem.First, MenuItem.Second, MenuItem.Third), sections[0])
        assertEquals(listOf(MenuItem.Highlight), sections[1])
        assertTrue(sections[2].single() is MenuItem.Plain)
        assertEquals(listOf(MenuItem.Share, MenuItem.AskQuestion), sections[3])
        assertTrue(showsDonate())
        assertEquals(5, DonateOptionsUseCase(repository, preferences, manager).execute().size)
    }

    @Test
    fun otherPlaceShowsHelpOnlyToADonorAndNeverThePill() {
        placeIn("TR")
        // Outside Russia there is one section fewer, and no help item until a donation exists;
        // after it, the help item sits at index 1.
        assertEquals(3, menu().size)
        assertFalse(showsDonate())
        donateMonthly()
        assertEquals(listOf(MenuItem.Highlight), menu()[1])
        assertFalse(showsDonate())
        placeIn("RU")
        // A Russian donor already gives monthly: help stays, the pill goes.
        assertFalse(showsDonate())
    }

    @Test
    fun storiesDropOutWhenHiddenOrADayAfterOpening() {
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        fun stories() = StoryListUseCase(preferences, ManufactureDataProvider(app), AppWidgetManager.getInstance(app)).execute()
        // The list keeps two slots, the notification story then the widgets story. A dropped story
        // leaves null in its slot rather than shifting the other.
        val (notification, widgets) = stories()
        assertFalse(widgets!!.wasOpened)
        val now = Instant.now().epochSecond
        runBlocking { preferences.put(openedStoryKey("story_id_widgets"), now) }
        assertTrue(stories()[1]!!.wasOpened)
        // Opened times are epoch seconds. Now marks the story opened, while now - 2 * 86_400, two
        // days back, is past the one-day limit and drops it.
        runBlocking { preferences.put(openedStoryKey("story_id_widgets"), now - 2 * 86_400) }
        assertNull(stories()[1])
        // The notification story can be null here, so the hidden-key check only runs when it
        // exists.
        if (notification != null) {
            runBlocking { preferences.put(storyHiddenKey(notification.id), true) }
            assertNull(stories()[0])
        }
    }
}
