/*
 * Starts MainActivity and walks Settings, Notifications and Asr by tapping visible text, then
 * checks when an Asr edit reaches the prayer-times facade. editAsr records the stored Asr param
 * and runs the test's edit on Asr's screen. It backs out once, asserts that nothing is stored yet,
 * and backs out again. Each test then polls the singleton facade for the expected value and
 * finally reads it through a newly built facade.
 */
package islam.galrivio.presentation.screen.notificationfeature

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import islam.galrivio.presentation.App
import islam.galrivio.presentation.mainactivity.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.PrepareNotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames
import settings.PreferenceKeys
import testing.newPrayerTimeFacade
import testing.waitFor

/** From the app's start: Settings → Notifications → Asr, its reminder and sounds. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsFlowTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Reads the Asr entry of the singleton facade; getValue throws if Asr has no entry.
     */
    private val stored get() = PrayerTimeFacade.getInstance().notificationParams.getValue(TimeNames.ASR)

    private fun tap(text: String) {
        // The wanted text appears only after posted main-looper work has run, so each check lets
        // the main looper's clock advance 50 ms, for up to 10 s in all.
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }
        composeRule.onNodeWithText(text).performClick()
        composeRule.waitForIdle()
    }

    /** Opens Asr's screen from the notifications screen as Settings opens it; [edit] runs there, then back twice. */
    private fun editAsr(edit: (back: () -> Unit) -> Unit): NotificationParam {
        // The onboarding flag is set before launch, since the taps that follow begin from a
        // Settings entry.
        runBlocking { AppPreferences(app).dataStore.edit { it[PreferenceKeys.IS_ONBOARDING_FINISH] = true } }
        val before = stored
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val back = { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }; composeRule.waitForIdle() }
            tap("Settings")
            tap("Notifications")
            tap("Asr")
            edit(back)
            // Leaves Asr's screen for the notifications screen.
            back()
            // The notifications screen's view model holds the returned edit and stores it only when the screen is left.
            composeRule.onNodeWithText("Asr").assertExists()
            assertEquals(before, stored)
            back()
        }
        return before
    }

    @Test
    fun aSoundPickedForATimeIsStoredWhenTheNotificationsScreenIsLeft() {
        // Only the sound changes: the expected value copies the param read before launch and sets
        // the silent sound.
        val expected = editAsr { tap("Silent") }.copy(sound = NotificationSound.silent)
        waitFor { stored.takeIf { it == expected } }
        // A newly built facade must read the same value, so the change was stored and not only
        // held by the singleton.
        assertEquals(expected, newPrayerTimeFacade(app).notificationParams.getValue(TimeNames.ASR))
    }

    @Test
    fun theReminderIsTurnedOnAndGivenASoundOnItsOwnScreen() {
        val before = editAsr { back ->
            tap("Remind before prayer")
            tap("15 min before")
            tap("Sound")
            tap("Long sonar")
            // Inside the edit, this back leaves the reminder screen for Asr's screen; editAsr's
            // own two backs follow.
            back()
        }
        val expected = before.copy(prepareNotificationParam = PrepareNotificationParam(true, 15, NotificationSound.longSonar))
        waitFor { stored.takeIf { it == expected } }
        assertEquals(expected, newPrayerTimeFacade(app).notificationParams.getValue(TimeNames.ASR))
    }
}
