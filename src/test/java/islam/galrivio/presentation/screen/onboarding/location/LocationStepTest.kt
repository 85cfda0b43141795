package islam.galrivio.presentation.screen.onboarding.location

import android.app.NotificationManager
import androidx.datastore.preferences.core.edit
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

/** O2: once location is on, the step goes on to the notifications step, or home when they are on. */
@RunWith(RobolectricTestRunner::class)
class LocationStepTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val preferences get() = AppPreferences(app)

    private fun nextAfterLocationTurnedOn(notificationsOn: Boolean): Any {
        runBlocking { preferences.dataStore.edit { it.clear() } }
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(notificationsOn)
        val viewModel = LocationViewModel(preferences, NotificationsUtil(app), LocationFacadeApi.getInstance())
        @Suppress("OPT_IN_USAGE")
        val next = GlobalScope.async(Dispatchers.Unconfined) { viewModel.news.first() }
        viewModel.acceptAction(ToggleState(true))
        while (!next.isCompleted) ShadowLooper.idleMainLooper()
        return runBlocking { next.await() }
    }

    @Test
    fun locationOnLeadsToNotificationsWhileTheyAreOffAndElseHomeFinishingOnboarding() {
        assertEquals(NavigateToNotification, nextAfterLocationTurnedOn(notificationsOn = false))
        assertFalse(runBlocking { preferences.observe(IS_ONBOARDING_FINISH).first() })
        assertEquals(NavigateToHome, nextAfterLocationTurnedOn(notificationsOn = true))
        assertTrue(runBlocking { preferences.observe(IS_ONBOARDING_FINISH).first() })
    }
}
