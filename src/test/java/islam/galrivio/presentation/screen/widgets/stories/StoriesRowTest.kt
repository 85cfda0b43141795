/*
 * Launches MainActivity past onboarding with widget pinning reported as supported. It then clicks
 * the button that shares a parent with the widgets story's title. It waits until that title is
 * gone from the screen, then reads the story's hidden flag under
 * storyHiddenKey("story_id_widgets"). The flag must be true, so the hide is checked in storage and
 * not only on screen.
 */
package islam.galrivio.presentation.screen.widgets.stories

import android.appwidget.AppWidgetManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import islam.galrivio.presentation.mainactivity.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.storyHiddenKey
import preferences.AppPreferences
import settings.PreferenceKeys
import testing.waitFor

/** The stories row on the home screen, with its view model as the home screen gets it. */
@RunWith(RobolectricTestRunner::class)
class StoriesRowTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(app)

    @Test
    fun closingAStoryHidesItForGood() {
        // Set before launch: Robolectric's AppWidgetManager reports that widgets can be pinned.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        runBlocking { preferences.dataStore.edit { it[PreferenceKeys.IS_ONBOARDING_FINISH] = true } }
        ActivityScenario.launch(MainActivity::class.java).use {
            val title = "Prayer times on the home screen"
            // The close button of the widgets story: the button beside the story's title.
            composeRule.onNode(
                SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasParent(hasAnyChild(hasText(title))),
                useUnmergedTree = true,
            ).performClick()
            // takeIf yields null while any node still shows the title, so the wait ends once the
            // story has left the row.
            waitFor { true.takeIf { composeRule.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty() } }
            assertTrue(runBlocking { preferences.observe(storyHiddenKey("story_id_widgets")).first() })
        }
    }
}
