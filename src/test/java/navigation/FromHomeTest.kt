/*
 * Launches MainActivity with onboarding marked finished, so the app opens at home, and drives the
 * real UI from there. One test taps today's Hijri date and expects the calendar sheet with the
 * current month's title and grid. The other freezes the compose clock and samples a settings
 * screen part-way through its entry and after it, to check that it slides in from the right.
 */
package navigation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import islam.galrivio.presentation.App
import islam.galrivio.presentation.mainactivity.MainActivity
import java.time.LocalDate
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences
import settings.PreferenceKeys

/** From the app's start at home: the date opens the Hijri calendar sheet; a settings row's screen slides in. */
@RunWith(RobolectricTestRunner::class)
class FromHomeTest {

    /**
     * The activity sets its own content, so the rule only finds and drives that content instead of
     * hosting any.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private fun launchHome(): ActivityScenario<MainActivity> {
        val app = RuntimeEnvironment.getApplication() as App
        // The onboarding flag is written before launch, so MainActivity starts at home.
        runBlocking { AppPreferences(app).dataStore.edit { it[PreferenceKeys.IS_ONBOARDING_FINISH] = true } }
        return ActivityScenario.launch(MainActivity::class.java)
    }

    @Test
    fun theDateOpensTheCalendarSheetWithTheMonthGrid() {
        launchHome().use {
            // The home screen shows today's Hijri date formatted as "d MMMM y", and that text is
            // the tap target.
            composeRule.onNodeWithText(HijrahDate.now().format(DateTimeFormatter.ofPattern("d MMMM y"))).performClick()
            composeRule.waitForIdle()
            // "LLLL" gives the standalone month name, and some locales write it in lower case, so
            // its first letter is title-cased to match the sheet's title.
            val month = LocalDate.now().format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault()))
            composeRule.onNodeWithText(month.replaceFirstChar { it.titlecase() }).assertExists()
            // The month page's grid: every month has a 28th.
            assertTrue(composeRule.onAllNodesWithText("28").fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun aScreenOpenedFromSettingsSlidesInOver300Milliseconds() {
        launchHome().use {
            composeRule.onNodeWithText("Settings").performClick()
            composeRule.waitForIdle()
            // With auto-advance off, frames move only by advanceTimeBy, so the slide can be
            // sampled at chosen times.
            composeRule.mainClock.autoAdvance = false
            composeRule.onNodeWithText("Prayer times").performClick()
            // At 150 ms the screen is partway through its entry.
            composeRule.mainClock.advanceTimeBy(150)
            val halfway = composeRule.onNodeWithText("Add times").fetchSemanticsNode().boundsInRoot.left
            // At 550 ms in total the entry has finished, so the row is at its settled position.
            composeRule.mainClock.advanceTimeBy(400)
            val settled = composeRule.onNodeWithText("Add times").fetchSemanticsNode().boundsInRoot.left
            // The halfway position has to be more than 50 px right of the settled one, which shows
            // the content moved in from the right.
            assertTrue("$halfway should lie right of $settled", halfway > settled + 50)
        }
    }
}
