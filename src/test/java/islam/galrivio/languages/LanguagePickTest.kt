/*
 * Launches MainActivity with the onboarding flag preset in DataStore, taps through the given
 * texts, picks Azerbaijani and checks the locale that LocaleManager reports for the app. Both
 * tests share pickFromMainActivity and differ only in the flag and the path of texts. With
 * onboarding unfinished the path starts at "Languages"; with it finished it goes through
 * "Settings" and then "Language".
 */
package islam.galrivio.languages

import android.app.LocaleManager
import android.os.LocaleList
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import islam.galrivio.presentation.mainactivity.MainActivity
import kotlinx.coroutines.runBlocking
import language.Language
import language.label
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences
import settings.PreferenceKeys

/** A language picked in the onboarding dialog or on the languages screen becomes the app's locale. */
@RunWith(RobolectricTestRunner::class)
class LanguagePickTest {

    /**
     * An empty rule, because ActivityScenario launches the activity; the rule only finds and
     * clicks nodes.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    private val localeManager = app.getSystemService(LocaleManager::class.java)!!

    private fun pickFromMainActivity(onboarded: Boolean, open: List<String>) {
        // Written before the launch so that MainActivity reads the flag as it starts.
        runBlocking { AppPreferences(app).dataStore.edit { it[PreferenceKeys.IS_ONBOARDING_FINISH] = onboarded } }
        ActivityScenario.launch(MainActivity::class.java).use {
            // Taps the texts in order, and each text must match exactly one node or onNodeWithText
            // fails.
            open.forEach { composeRule.onNodeWithText(it).performClick() }
            composeRule.onNodeWithText(Language.AZERBAIJANI.label).performClick()
            // Waits for the click to be handled before the locale is read.
            composeRule.waitForIdle()
            assertEquals(LocaleList.forLanguageTags("az"), localeManager.applicationLocales)
        }
    }

    @Test
    fun aLanguagePickedInTheWelcomeDialogBecomesTheAppsLocale() =
        pickFromMainActivity(onboarded = false, open = listOf("Languages"))

    @Test
    fun aLanguagePickedFromSettingsLanguageRowBecomesTheAppsLocale() =
        pickFromMainActivity(onboarded = true, open = listOf("Settings", "Language"))
}
