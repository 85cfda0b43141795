/*
 * Checks that the schedule view model stays in Loading while the prayer-time facade refuses
 * requests. The test first waits until a one-day interval request fails with
 * UnauthorizedException, then builds the view model and asks for the next month.
 */
package islam.galrivio.prayertimeschedule.presentation.mvi

import app.prayertimes.PrayerTimesMapper
import app.share.ShareUtil
import app.time.TimeConverterImpl
import authorization.UnauthorizedException
import java.time.LocalDate
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prayer.schedule.ScheduleContentState
import testing.newPrayerTimeFacade
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PrayerScheduleViewModelTest {

    private val context = RuntimeEnvironment.getApplication()

    /** While the licence check refuses, no month's schedule is built, this one's or the next's, and nothing crashes. */
    @Test
    fun scheduleIsRefusedWithTheTimes() {
        val facade = newPrayerTimeFacade(context)
        // The request is repeated until it returns an exception, so the refusal is in place before
        // the view model is built.
        waitFor { facade.getTimesByInterval(LocalDate.now(), LocalDate.now()).exceptionOrNull() }
        assertTrue(facade.getTimesByInterval(LocalDate.now(), LocalDate.now()).exceptionOrNull() is UnauthorizedException)
        val viewModel = PrayerScheduleViewModel(PrayerTimesMapper(TimeConverterImpl(true)), facade, ShareUtil(context))
        assertSame(ScheduleContentState.Loading, viewModel.model.value)
        // assertSame expects the very same Loading object after the action, so the refused request
        // must leave the state untouched.
        viewModel.acceptAction(PressedOnNextMonth.INSTANCE)
        assertSame(ScheduleContentState.Loading, viewModel.model.value)
    }
}
