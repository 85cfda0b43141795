/*
 * Builds the notifications list rows with UiModelMapper from the facade's shown times and per-time
 * params, and checks the sound icons for Asr and Dhuhr. It then renders the enabled state directly
 * with those rows and checks the events that taps emit. No view model is involved; the
 * composable's callback appends each event to a list.
 */
package islam.galrivio.presentation.screen.notificationfeature

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.notify.UiModelMapper
import islam.galrivio.presentation.screen.notificationfeature.notifications.NotificationsEnabledState
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.Enabled
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsEvent
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsPressedOnInfo
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.PressedOnTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notificationui.NotificationTypeUi
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.galrivio.prayertimes.R
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames

/** The notifications screen's list of times, as its view model builds it from the prayer-times module. */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun listsTheShownTimesWithTheirSoundIconsAndOpensOne() {
        val facade = PrayerTimeFacade.initialize(RuntimeEnvironment.getApplication(), "key")
        // first takes the first emission of showTimes, blocking until there is one.
        val times = runBlocking { facade.showTimes.first() }
        // Every shown time starts disabled. The later pairs replace the Asr and Dhuhr entries,
        // since map plus keeps the right-hand value for a repeated key.
        val params = times.associateWith { NotificationParam.disabled } + (TimeNames.ASR to NotificationParam.silent) +
            (TimeNames.DHUHR to NotificationParam.longSonar)
        val rows = UiModelMapper.toUiModel(times, params)
        assertEquals(R.drawable.ic_notification_mute, rows.single { it.timeName == TimeNames.ASR }.soundIcon)
        // An alarm tone shares the media icon with the adhans.
        assertEquals(R.drawable.ic_notification_media, rows.single { it.timeName == TimeNames.DHUHR }.soundIcon)

        val actions = mutableListOf<NotificationsEvent>()
        composeRule.setContent {
            // params is copied into a mutable map for the Enabled state, alongside the times, the
            // mapped rows and the Info type.
            NotificationsEnabledState(Enabled(params.toMutableMap(), times, rows, NotificationTypeUi.Info)) { actions += it }
        }
        composeRule.onNodeWithText("Asr").performClick()
        composeRule.onNodeWithText("Learn more").performClick()
        // A tap on a time emits PressedOnTime for that time, and Learn more emits the info event,
        // in tap order.
        composeRule.runOnIdle { assertEquals(listOf(PressedOnTime(TimeNames.ASR), NotificationsPressedOnInfo.INSTANCE), actions) }
    }
}
