/*
 * Feeds PrayerTimesMapper two days of times given out of clock order, and checks both the rows it
 * builds and the 12-hour format of TimeConverterImpl(false).
 */
package app.prayertimes

import app.time.TimeConverterImpl
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prayer.schedule.TimeUIModel
import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesByIntervalModel

@RunWith(RobolectricTestRunner::class)
class PrayerTimesMapperTest {

    /** A month's rows are built from given times: day number, times in order of the clock, today marked. */
    @Test
    fun rowsFromGivenTimes() {
        val zone = ZoneId.of("Asia/Riyadh")
        // Today comes from the real clock, so the day numbers and today's flag are computed rather
        // than fixed.
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        // Maghrib is listed before Fajr, so the expected 04:50 before 18:05 shows that the mapper
        // sorts by time.
        fun day(date: LocalDate) = TimesByIntervalModel(date, listOf(
            TimeModel(TimeNames.MAGHRIB, date.atTime(18, 5).atZone(zone)),
            TimeModel(TimeNames.FAJR, date.atTime(4, 50).atZone(zone)),
        ))
        val rows = PrayerTimesMapper(TimeConverterImpl(true)).mapToUi(listOf(day(yesterday), day(today)))
        assertEquals(listOf(
            TimeUIModel(yesterday.dayOfMonth.toString(), listOf("04:50", "18:05"), false),
            TimeUIModel(today.dayOfMonth.toString(), listOf("04:50", "18:05"), true),
        ), rows)
        // With the 12-hour converter 04:50 becomes 4:50 AM and 18:05 becomes 6:05 PM, with no
        // leading zero.
        assertEquals(listOf("4:50 AM", "6:05 PM"), PrayerTimesMapper(TimeConverterImpl(false)).mapToUi(listOf(day(today)))[0].times)
    }
}
