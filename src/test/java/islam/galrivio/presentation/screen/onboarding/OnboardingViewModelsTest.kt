/*
 * Tests WelcomeViewModel and NotificationsViewModel on Robolectric. The shadow NotificationManager
 * toggles whether notifications are enabled, and the app's DataStore preferences hold the
 * onboarding-finished flag. Before and after each test the location facade's static fields are
 * reset by reflection, and before each test the preferences are cleared. View model news is
 * collected on an unconfined coroutine, and idle runs the main looper until the expected news
 * arrives.
 */
package islam.galrivio.presentation.screen.onboarding

import android.app.NotificationManager
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.vendor.ManufactureDataProvider
import feature.HomeSection
import islam.galrivio.languages.api.LanguagesApi
import islam.galrivio.presentation.screen.onboarding.notifications.NavigateToMainEvent
import islam.galrivio.presentation.screen.onboarding.notifications.NotificationAction
import islam.galrivio.presentation.screen.onboarding.notifications.NotificationsViewModel
import islam.galrivio.presentation.screen.onboarding.notifications.OnResumeEvent
import islam.galrivio.presentation.screen.onboarding.notifications.SkipButtonPressedEvent
import islam.galrivio.presentation.screen.onboarding.welcome.WelcomeViewModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.NotificationsUtil
import preferences.AppPreferences
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.internal.LocationFacadeImpl
import settings.PreferenceKeys
import testing.place

/** The welcome and notifications steps, through the onboarding view models. */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(app)

    @Before
    fun setUp() {
        forgetFacade()
        runBlocking { preferences.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() = forgetFacade()

    /**
     * Sets the static fields instance and component of LocationFacadeImpl to null through
     * reflection; a null receiver is accepted for static fields. This keeps a facade from an
     * earlier test out of them.
     */
    private fun forgetFacade() = listOf("instance", "component").forEach { name ->
        LocationFacadeImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }

    private fun setNotifications(enabled: Boolean) =
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(enabled)

    /**
     * Blocks for the first value the flag's flow emits.
     */
    private fun finished() = runBlocking { preferences.observe(PreferenceKeys.IS_ONBOARDING_FINISH).first() }

    @Test
    fun welcomeAsksForTheStepsThatAreStillToDo() {
        val languages = object : LanguagesApi, HomeSection by noSection {
            override val languageChanged = emptyFlow<Unit>()
            override val routeToDialog = "languages_dialog"
            override val routeToScreen = "languages_screen"
        }
        val facade = LocationFacadeApi.initialize(app, "key")
        val viewModel = WelcomeViewModel(NotificationsUtil(app), facade, languages)
        // languagesRoute is the dialog route, not the screen route.
        assertEquals("languages_dialog", viewModel.languagesRoute)

        setNotifications(false)
        assertTrue(viewModel.shouldShowLocationScreen())
        // With no placemark set and notifications off, both steps are still to do.
        assertTrue(viewModel.shouldShowNotificationScreen())

        // A placemark marks the location step done, and enabling notifications marks the
        // notifications step done.
        facade.placemark = place("RU")
        setNotifications(true)
        assertFalse(viewModel.shouldShowLocationScreen())
        assertFalse(viewModel.shouldShowNotificationScreen())
    }

    @Test
    fun notificationsStepFinishesOnResumeOnlyOnceEnabledAndOnSkip() {
        setNotifications(false)
        val news = CopyOnWriteArrayList<NotificationAction>()
        // Each call builds a view model and starts collecting its news into the shared list at
        // once, on the calling thread.
        fun viewModel() = NotificationsViewModel(preferences, NotificationsUtil(app),
            LocationFacadeApi.initialize(app, "key"), ManufactureDataProvider(app))
                .also { vm -> CoroutineScope(Dispatchers.Unconfined).launch { vm.news.collect { news += it } } }

        // Back from the system settings with notifications still off: the step stays.
        val first = viewModel()
        first.acceptAction(OnResumeEvent)
        // With done always false, this runs the full 500 ms, so any news the resume would cause
        // has time to appear.
        idle(500) { false }
        assertEquals(emptyList<NotificationAction>(), news)
        assertFalse(finished())

        setNotifications(true)
        first.acceptAction(OnResumeEvent)
        // Once notifications are on, a resume emits NavigateToMainEvent and sets the finished
        // flag.
        idle { news.isNotEmpty() }
        assertEquals(listOf(NavigateToMainEvent), news)
        assertTrue(finished())

        // Skipping finishes the onboarding even with notifications off.
        runBlocking { preferences.dataStore.edit { it.clear() } }
        setNotifications(false)
        news.clear()
        viewModel().acceptAction(SkipButtonPressedEvent)
        idle { news.isNotEmpty() }
        assertEquals(listOf(NavigateToMainEvent), news)
        assertTrue(finished())
    }

    /** Runs the main looper until [done] holds or [millis] have passed. */
    private fun idle(millis: Long = 5_000, done: () -> Boolean) {
        // The deadline is wall-clock time. On timeout the method just returns, so the assertions
        // that follow report the failure.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * A HomeSection with a fixed route whose graph registration does nothing.
     */
    private companion object {
        val noSection = object : HomeSection {
            override val route = "languages"
            override fun registerGraph(
                navGraphBuilder: androidx.navigation.NavGraphBuilder,
                navController: androidx.navigation.NavHostController,
                bottomPadding: Int,
                paddingValues: androidx.compose.foundation.layout.PaddingValues
            ) = Unit
        }
    }
}
