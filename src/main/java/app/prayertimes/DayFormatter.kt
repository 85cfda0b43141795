/*
 * Builds day labels: the day number in the default locale's number format, except that a Gregorian
 * Friday shows its capitalised short weekday name and the first Hijrah day shows its capitalised
 * short month name.
 */
package app.prayertimes

import app.dates.DateComparator
import app.widget.util.capitalized
import java.text.NumberFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField

fun format(value: Int): String = NumberFormat.getNumberInstance().format(value)

fun LocalDate.formatGregorianDay(): String {
    return if (dayOfWeek == DayOfWeek.FRIDAY) {
        format(DateComparator.formatterFor("EEE")).capitalized()
    } else {
        format(dayOfMonth)
    }
}

fun HijrahDate.formatHijrahDay(): String {
    val dayOfMonth = this[ChronoField.DAY_OF_MONTH]
    return if (dayOfMonth == 1) {
        format(DateComparator.formatterFor("MMM")).capitalized()
    } else {
        format(dayOfMonth)
    }
}
