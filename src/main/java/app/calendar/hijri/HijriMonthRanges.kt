package app.calendar.hijri

import java.time.LocalDate
import java.time.chrono.HijrahChronology
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField

object HijriMonthRanges {

    /**
     * Returns the Hijri dates at which the first two Hijri months are first met while walking
     * through the Gregorian month of [localDate]. When that Gregorian month lies within a single
     * Hijri month, both values are the same date.
     */
    fun monthsOf(localDate: LocalDate): Pair<HijrahDate, HijrahDate> {
        val dates = mutableListOf<HijrahDate>()
        val monthLength: Int = localDate.lengthOfMonth()
        for (dayOfMonth in 1..monthLength) {
            val gregorianDate = LocalDate.of(
                localDate.year,
                localDate.month,
                dayOfMonth
            )
            val hijriDate = HijrahChronology.INSTANCE.date(gregorianDate)
            // Only month-of-year is compared, so each Hijri month is kept once, at its earliest
            // day within this Gregorian month.
            if (dates.none { asserted ->
                    asserted[ChronoField.MONTH_OF_YEAR] == hijriDate[ChronoField.MONTH_OF_YEAR]
                }) {
                dates.add(hijriDate)
            }
        }
        // At least one entry always exists, since every Gregorian month has 28 or more days. Only
        // the first two Hijri months are returned.
        return when (dates.getOrNull(1)) {
            null -> Pair<HijrahDate, HijrahDate>(dates[0], dates[0])
            else -> Pair<HijrahDate, HijrahDate>(dates[0], dates[1])
        }
    }
}
