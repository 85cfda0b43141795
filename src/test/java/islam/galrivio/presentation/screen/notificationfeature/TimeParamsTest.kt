/*
 * Runs the time params and prepare reminder view models without UI, passing the argument between
 * them as JSON through SavedStateHandle. The time params view model emits
 * NavigateToPrepareTimeParams with its current param. The prepare view model edits the reminder
 * and returns it on back, and that result is fed to the first view model, whose back hands on the
 * final param. Both tests run inside a mutable snapshot because the view models keep snapshot
 * state.
 */
package islam.galrivio.presentation.screen.notificationfeature

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.model.PrepareTimeParamsArguments
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.model.PrepareTimeParamsResult
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.BackButtonPressed
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeNotificationParamViewModel
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.PREPARE_TIME_PARAMS_ARGUMENT_KEY
import islam.galrivio.presentation.screen.notificationfeature.timeparams.model.TimeParamsArguments
import islam.galrivio.presentation.screen.notificationfeature.timeparams.model.TimeParamsResult
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.Content
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.GotNotificationSoundsResult
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.GotPrepareTimeParamsResult
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.NavigateToBack
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.NavigateToPrepareTimeParams
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.PrepareTimeDisabled
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.PressedOnPrepareTimeParams
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeOffsetSelected
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsBackButtonPressed
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import notificationsounds.NotificationSoundSelected
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.PrepareNotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.ContentState as PrepareContent
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.GotNotificationSoundsResult as PrepareSoundResult
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.NavigateToBack as PrepareBack

@RunWith(RobolectricTestRunner::class)
class TimeParamsTest {

    // A remote adhan whose address holds characters that the JSON argument carries encoded.
    private val remote = NotificationSound.misharyRashid.copy(id = "Remote", uri = "http://127.0.0.1:8080/a b/adhan.wav?x=1")
    /**
     * The remote adhan with its reminder off is the starting param for every test.
     */
    private val param = NotificationParam(remote, PrepareNotificationParam.disabled)

    /**
     * Unconfined runs the collector on the calling thread up to its first suspension. It is
     * therefore subscribed before collect returns, and each later emission caused by a call on
     * this thread is appended at once.
     */
    private fun <T> collect(flow: Flow<T>): MutableList<T> {
        val seen = mutableListOf<T>()
        CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen += it } }
        return seen
    }


    /**
     * This key literal must match the one TimeParamsViewModel reads; the argument goes in as
     * TimeParamsArguments JSON.
     */
    private fun timeParams() = TimeParamsViewModel(
        SavedStateHandle(mapOf("time_notification_param_argument" to TimeParamsArguments.toJson(TimeParamsArguments(TimeNames.ASR, param))))
    )

    /** A time's params, its prepare reminder edited on its own screen, handed back on back. */
    /**
     * The view models keep snapshot state. A write to the global snapshot outside any composition,
     * after an earlier Compose test in this JVM, leaves Compose's global snapshot manager stuck and
     * hangs the next Compose test; so write inside a mutable snapshot, as a composition would.
     */
    private fun inSnapshot(block: () -> Unit) = Snapshot.withMutableSnapshot(block)

    @Test
    fun editsTimeAndPrepareReminderAndHandsThemBack() = inSnapshot {
        val timeParams = timeParams()
        assertEquals(Content(param, TimeNames.ASR), timeParams.state.value)
        val news = collect(timeParams.news)

        // Choosing an offset first turns the reminder on, so the argument sent below carries it.
        timeParams.acceptAction(TimeOffsetSelected(15))
        timeParams.acceptAction(PressedOnPrepareTimeParams.INSTANCE)
        // single also asserts that nothing else has been emitted yet.
        val argument = (news.single() as NavigateToPrepareTimeParams).argument
        // A disabled reminder sound turns into the default one once an offset is chosen.
        assertEquals(PrepareNotificationParam(true, 15, NotificationSound.default), argument.param.prepareNotificationParam)

        // The argument goes through JSON again, so the encoded remote URI must survive a second
        // round trip.
        val prepare = PrepareTimeNotificationParamViewModel(
            SavedStateHandle(mapOf(PREPARE_TIME_PARAMS_ARGUMENT_KEY to PrepareTimeParamsArguments.toJson(argument)))
        )
        assertEquals(PrepareContent(argument.param, TimeNames.ASR), prepare.state.value)
        val prepareNews = collect(prepare.news)
        prepare.acceptAction(PrepareSoundResult(NotificationSoundSelected(NotificationSound.longSonar)))
        prepare.acceptAction(BackButtonPressed.INSTANCE)
        // Back on the prepare screen emits a single NavigateToBack carrying the edited param.
        val edited = (prepareNews.single() as PrepareBack).result.param
        assertEquals(PrepareNotificationParam(true, 15, NotificationSound.longSonar), edited.prepareNotificationParam)
        // The prepare screen changes only the reminder; the main remote sound comes back as it was
        // sent.
        assertEquals(remote, edited.sound)

        // The prepare result is applied first and the sound pick after it, so back returns the
        // edited reminder together with the silent main sound.
        timeParams.acceptAction(GotPrepareTimeParamsResult(PrepareTimeParamsResult(edited)))
        timeParams.acceptAction(GotNotificationSoundsResult(NotificationSoundSelected(NotificationSound.silent)))
        timeParams.acceptAction(TimeParamsBackButtonPressed.INSTANCE)
        assertEquals(
            TimeParamsResult(TimeNames.ASR, edited.copy(sound = NotificationSound.silent)),
            (news.last() as NavigateToBack).result,
        )
    }

    @Test
    fun disablingTheReminderClearsItsOffsetAndAnOffsetKeepsAChosenSound() = inSnapshot {
        val timeParams = timeParams()
        // A result with the reminder off and no offset, but with a long sonar sound chosen.
        timeParams.acceptAction(GotPrepareTimeParamsResult(PrepareTimeParamsResult(
            param.copy(prepareNotificationParam = PrepareNotificationParam(false, null, NotificationSound.longSonar))
        )))
        // A chosen sound is kept here: an offset of 30 switches the reminder on with long sonar.
        timeParams.acceptAction(TimeOffsetSelected(30))
        assertEquals(
            PrepareNotificationParam(true, 30, NotificationSound.longSonar),
            (timeParams.state.value as Content).param.prepareNotificationParam,
        )
        // Disabling turns the reminder off and clears the offset to null, but keeps the sound.
        timeParams.acceptAction(PrepareTimeDisabled.INSTANCE)
        assertEquals(
            PrepareNotificationParam(false, null, NotificationSound.longSonar),
            (timeParams.state.value as Content).param.prepareNotificationParam,
        )
    }
}
