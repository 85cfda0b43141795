package app.prayertimes

import java.time.LocalDate
import java.time.chrono.HijrahDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DayFormatterTest {

    /** The shared table's day columns: Fridays by weekday name, the first of a Hijri month by its name. */
    @Test
    fun fridaysAndFirstHijriDaysAreNamed() {
        assertEquals("Fri", LocalDate.of(2025, 3, 7).formatGregorianDay())
        assertEquals("8", LocalDate.of(2025, 3, 8).formatGregorianDay())
        val first = HijrahDate.of(1446, 9, 1)
        assertEquals(first.format(java.time.format.DateTimeFormatter.ofPattern("MMM")).replaceFirstChar { it.titlecase() }, first.formatHijrahDay())
        assertEquals("2", HijrahDate.of(1446, 9, 2).formatHijrahDay())
    }
}
