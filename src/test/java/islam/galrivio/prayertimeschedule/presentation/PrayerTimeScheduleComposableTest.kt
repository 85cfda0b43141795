package islam.galrivio.prayertimeschedule.presentation

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import java.time.YearMonth
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prayer.schedule.PrayerTimeScheduleDomain
import prayer.schedule.ScheduleContent
import prayer.schedule.TimeScheduleModel
import prayer.schedule.TimeUIModel
import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesByIntervalModel
import testing.newPrayerTimeFacade

@RunWith(RobolectricTestRunner::class)
class PrayerTimeScheduleComposableTest {

    @get:Rule
    val composeRule = createComposeRule()

    /** Month title, the table, then the share page drawing the month as an image to send. */
    @Test
    fun monthTableAndItsShareImage() {
        newPrayerTimeFacade(RuntimeEnvironment.getApplication())
        val month = YearMonth.of(2025, 3)
        val day = month.atDay(1)
        val names = listOf(TimeNames.FAJR, TimeNames.SUNRISE, TimeNames.DHUHR, TimeNames.ASR, TimeNames.MAGHRIB, TimeNames.ISHA)
        val times = TimesByIntervalModel(day, names.mapIndexed { i, name ->
            TimeModel(name, day.atTime(5 + 3 * i, 7).atZone(ZoneId.of("Asia/Riyadh")))
        })
        val content = ScheduleContent(
            PrayerTimeScheduleDomain(listOf(times), listOf(TimeNames.FAJR, TimeNames.ISHA)),
            TimeScheduleModel(month, listOf(TimeUIModel("1", listOf("05:07", "20:07"), false))),
        )
        val sent = mutableListOf<Any>()
        composeRule.setContent {
            PrayerTimeScheduleComposable(NavHostController(RuntimeEnvironment.getApplication()), content, { sent += it }, { sent += it })
        }
        composeRule.onNodeWithText("March").assertExists()
        composeRule.onNodeWithText("20:07").assertExists()
        composeRule.onNodeWithText("Share").performClick()
        // The share page draws the month's table into the image; its button sends it.
        composeRule.onAllNodesWithText("Hijri").assertCountEquals(2) // the preview and the image
        // No frame has been drawn here, so there is no image yet: the button sends nothing.
        val buttons = composeRule.onAllNodesWithText("Share")
        buttons[buttons.fetchSemanticsNodes().size - 1].performClick()
        composeRule.runOnIdle { assertEquals(emptyList<Any>(), sent) }
    }
}
