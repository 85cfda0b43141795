/*
 * Starts the app as Android does and checks the result. The Robolectric application must be
 * App.instance, with its facades and feature provider filled and receivers registered for two
 * actions. MainActivity is then launched, with the stored onboarding flag set false or true, and
 * the test checks the text of its first screen.
 */
package islam.galrivio.presentation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import islam.galrivio.presentation.mainactivity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import settings.PreferenceKeys

/** The app starts as Android starts it, App and then the launcher MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * An empty compose rule sets no content itself; it only finds the Compose hierarchy of the
     * activity that ActivityScenario launches.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * The flag is written and awaited with runBlocking before launch, so MainActivity finds the
     * chosen onboarding state already in the data store.
     */
    private fun launch(onboardingFinished: Boolean): ActivityScenario<MainActivity> {
        runBlocking { AppPreferences(app).dataStore.edit { it[PreferenceKeys.IS_ONBOARDING_FINISH] = onboardingFinished } }
        return ActivityScenario.launch(MainActivity::class.java)
    }

    @Test
    fun appBuildsItsGraphAndReceiversAndTheActivityOpensOnboarding() {
        assertSame(app, App.instance)
        // The DI graph filled App's fields before the rest of its onCreate ran.
        assertNotNull(app.locationFacadeApi)
        assertNotNull(app.prayerTimeFacade)
        assertNotNull(App.featureProvider.notificationSettingFeature)
        // Gathers every action of every receiver that Robolectric saw registered on the
        // application.
        val actions = shadowOf(app).registeredReceivers.flatMap { it.intentFilter.actionsIterator().asSequence().toList() }
        assertTrue(actions.contains("prayer_time_facade_notification_time_is_received"))
        assertTrue(actions.contains("TIME_NOTIFICATION_SCREEN_CAPTURE_ACTION"))
        // Onboarding is not finished, so the welcome step is the start destination.
        launch(onboardingFinished = false).use {
            composeRule.onNodeWithText("Welcome").assertExists()
        }
    }

    @Test
    fun afterOnboardingTheActivityOpensHomeWithTheBottomBar() {
        launch(onboardingFinished = true).use {
            composeRule.onNodeWithText("Today").assertExists()
            composeRule.onNodeWithText("Settings").assertExists()
        }
    }
}
