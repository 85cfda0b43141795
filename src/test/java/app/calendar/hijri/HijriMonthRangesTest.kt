/*
 * Checks that HijriMonthRanges.monthsOf returns the starting days of both Hijri months that
 * overlap a Gregorian month.
 */
package app.calendar.hijri

import java.time.LocalDate
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField
import org.junit.Assert.assertEquals
import org.junit.Test

class HijriMonthRangesTest {

    /**
     * Reads year, month and day as a Triple so a whole date compares in one assertion.
     */
    private fun HijrahDate.ymd() =
        Triple(get(ChronoField.YEAR), get(ChronoField.MONTH_OF_YEAR), get(ChronoField.DAY_OF_MONTH))

    @Test
    fun gregorianMonthSpanningTwoHijriMonthsGivesTheFirstDayOfEach() {
        // Umm al-Qura: 1 March 2024 is 20 Sha'ban 1445, and Ramadan 1445 began on 11 March 2024.
        val (first, second) = HijriMonthRanges.monthsOf(LocalDate.of(2024, 3, 20))
        assertEquals(Triple(1445, 8, 20), first.ymd())
        assertEquals(Triple(1445, 9, 1), second.ymd())
        // Converting back to ISO confirms the second range starts on the Gregorian day Ramadan
        // began.
        assertEquals(LocalDate.of(2024, 3, 11), LocalDate.from(second))
    }
}
