/*
 * Maps domain stories one to one, in order, to the stories row's UI models by fixed string checks.
 */
package mapper

import androidx.compose.ui.graphics.Color
import app.story.StoryBorderColor
import app.story.StoryType
import app.story.StoryUiModel
import islam.galrivio.domain.usecase.StoryDomain
import islam.islamapp.R

/** The home screen's stories as the stories row shows them. */
object HomeSection {
    fun toUI(stories: List<StoryDomain>): List<StoryUiModel> = stories.map {
        // Type "Long" gives Wide and any other type gives Narrow. An id outside the three
        // notification ids gets the widgets title, and only priority "High" gets the first border
        // pair. For example, type "Short" with priority "Low" is Narrow with the second pair.
        StoryUiModel(
            id = it.id,
            type = if (it.type == "Long") StoryType.Wide else StoryType.Narrow,
            icon = null,
            title = when (it.id) {
                "story_id_notification_disabled" -> R.string.story_notification_disabled
                "story_id_notification_settings" -> R.string.story_notification_settings
                "story_id_notification_info" -> R.string.story_notification_info
                else -> R.string.story_widgets
            },
            subtitle = null,
            wasOpened = it.wasOpened,
            storyBorderColor = if (it.priority == "High") StoryBorderColor(Color(0xFFFF3B30), Color(0xFFFF453A))
            else StoryBorderColor(Color(0xFF34C759), Color(0xFF30D158)),
        )
    }
}
