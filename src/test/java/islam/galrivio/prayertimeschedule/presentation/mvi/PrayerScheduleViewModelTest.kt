package islam.galrivio.prayertimeschedule.presentation.mvi

import app.prayertimes.PrayerTimesMapper
import app.share.ShareUtil
import app.time.TimeConverterImpl
import authorization.UnauthorizedException
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.newPrayerTimeFacade
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PrayerScheduleViewModelTest {

    private val context = RuntimeEnvironment.getApplication()

    /** While the licence check refuses, the month's schedule can't be built: the refusal comes out. */
    @Test
    fun scheduleIsRefusedWithTheTimes() {
        val facade = newPrayerTimeFacade(context)
        waitFor { facade.getTimesByInterval(LocalDate.now(), LocalDate.now()).exceptionOrNull() }
        val failure = runCatching { PrayerScheduleViewModel(PrayerTimesMapper(TimeConverterImpl(true)), facade, ShareUtil(context)) }
        assertTrue(failure.exceptionOrNull() is UnauthorizedException)
    }
}
