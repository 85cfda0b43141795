/*
 * Renders one narrow StoryUiModel with DrawStory and checks that its two callbacks fire apart.
 * Clicking the card's text opens the story without hiding it. Clicking the card's second click
 * target hides it without opening it again. The title is checked through the text "Prayer Times".
 */
package islam.galrivio.presentation.screen.widgets.stories

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import app.story.StoryBorderColor
import app.story.StoryType
import app.story.StoryUiModel
import islam.galrivio.presentation.screen.widgets.stories.composeview.DrawStory
import islam.islamapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawStoryTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theCardOpensTheStoryAndTheCloseButtonOnlyHidesIt() {
        val story = StoryUiModel(
            "story_id_widgets", StoryType.Narrow, null, R.string.app_name, "Add one", false,
            StoryBorderColor(Color.Red, Color.Red)
        )
        // The counters are compared as a pair, so one assertion catches both a missing call and a
        // stray one.
        var opened = 0
        var hidden = 0
        composeRule.setContent { DrawStory(story, { opened++ }, { hidden++ }) }
        composeRule.onNodeWithText("Prayer Times").assertExists()
        composeRule.onNodeWithText("Add one").performClick()
        composeRule.runOnIdle { assertEquals(1 to 0, opened to hidden) }
        // The close button is the card's second click target.
        composeRule.onAllNodes(hasClickAction())[1].performClick()
        composeRule.runOnIdle { assertEquals(1 to 1, opened to hidden) }
    }
}
