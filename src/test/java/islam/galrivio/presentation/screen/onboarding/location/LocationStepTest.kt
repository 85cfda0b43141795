/*
 * Tests the onboarding location step in two ways. The first goes straight through
 * LocationViewModel, where turning location on emits one news item whose target depends on whether
 * system notifications are enabled. The second goes through MainActivity, where tapping "Let's go"
 * on an emptied preference store brings up the step. Both paths clear the preference DataStore
 * first, so an onboarding flag left by an earlier run does not change where the app starts. The
 * view-model path subscribes to news before sending the toggle, then pumps the main looper until
 * the first item arrives.
 */
package islam.galrivio.presentation.screen.onboarding.location

import android.app.NotificationManager
import android.Manifest
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import islam.galrivio.presentation.mainactivity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.NavigateToHome
import navigation.NavigateToNotification
import navigation.ToggleState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payment.NotificationsUtil
import preferences.AppPreferences
import ru.galrivio.location.api.LocationFacadeApi
import settings.PreferenceKeys.IS_ONBOARDING_FINISH

/** The location step as "Let's go" opens it; once location is on, it goes on to the notifications step, or home when they are on. */
@RunWith(RobolectricTestRunner::class)
class LocationStepTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    /**
     * Both are getters, so each use builds a new AppPreferences over the Robolectric application
     * instead of holding one across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val preferences get() = AppPreferences(app)

    /**
     * Returns the first news item the view model emits after ToggleState(true). Notifications are
     * set on or off beforehand through the shadow NotificationManager.
     */
    private fun nextAfterLocationTurnedOn(notificationsOn: Boolean): Any {
        runBlocking { preferences.dataStore.edit { it.clear() } }
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(notificationsOn)
        val viewModel = LocationViewModel(preferences, NotificationsUtil(app), LocationFacadeApi.getInstance())
        @Suppress("OPT_IN_USAGE")
        val next = GlobalScope.async(Dispatchers.Unconfined) { viewModel.news.first() }
        viewModel.acceptAction(ToggleState(true))
        // Work scheduled on the main looper runs only when the looper is idled, so this loop keeps
        // idling until the deferred holds a value. It does not end if no news ever arrives.
        while (!next.isCompleted) ShadowLooper.idleMainLooper()
        return runBlocking { next.await() }
    }

    @Test
    fun locationOnLeadsToNotificationsWhileTheyAreOffAndElseHomeFinishingOnboarding() {
        // Order matters. The notifications-off call must leave IS_ONBOARDING_FINISH false. The
        // second call clears the store again, goes home with notifications on, and only then is
        // the flag true.
        assertEquals(NavigateToNotification, nextAfterLocationTurnedOn(notificationsOn = false))
        assertFalse(runBlocking { preferences.observe(IS_ONBOARDING_FINISH).first() })
        assertEquals(NavigateToHome, nextAfterLocationTurnedOn(notificationsOn = true))
        assertTrue(runBlocking { preferences.observe(IS_ONBOARDING_FINISH).first() })
    }

    /** "Let's go" on the welcome step, as MainActivity opens it. */
    private fun openFromWelcome(block: () -> Unit) {
        // With the store cleared, IS_ONBOARDING_FINISH is unset, so the launch starts at
        // onboarding, where "Let's go" is shown.
        runBlocking { preferences.dataStore.edit { it.clear() } }
        ActivityScenario.launch(MainActivity::class.java).use {
            composeRule.onNodeWithText("Let's go").performClick()
            // Lets the move to the location step settle before block queries its nodes.
            composeRule.waitForIdle()
            block()
        }
    }

    @Test
    fun theStepOpensFromWelcomeAndSkipOpensTheManualSearch() = openFromWelcome {
        // With no location permission granted, the step offers "Allow". "Select manually" leads to
        // a screen with an editable text field.
        composeRule.onNodeWithText("Allow").assertExists()
        composeRule.onNodeWithText("Select manually").performClick()
        composeRule.onNode(hasSetTextAction()).assertExists()
    }

    @Test
    fun withLocationGrantedTheStepOpensFromWelcome() {
        // Both permissions are granted before launch, so the step is past the permission prompt
        // when it opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Robolectric's location provider is off: the step asks to turn it on.
        openFromWelcome { composeRule.onNodeWithText("Enable").assertExists() }
    }
}
