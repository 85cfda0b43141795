/*
 * Turns Hijri dates into short display text: a label for one calendar day and a label for a span
 * of months. Both paths format through pattern formatters from DateComparator.formatterFor.
 */
package app.calendar.hijri

import app.dates.DateComparator
import java.text.NumberFormat
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField

object HijriLabels {

    fun formatDayLabel(date: HijrahDate): String {
        val day = date.get(ChronoField.DAY_OF_MONTH)
        return if (day == 1) { // the first day of a month shows the month name
            date.format(DateComparator.formatterFor("MMM"))
        } else {
            // Other days show their number in the default locale's digits, so day 15 gives "15"
            // where Latin digits are used.
            NumberFormat.getNumberInstance().format(day)
        }
    }

    fun formatRangeLabel(hijrahDateStart: HijrahDate, hijrahDateEnd: HijrahDate): String {
        return if (hijrahDateStart.isEqual(hijrahDateEnd)) {
            hijrahDateStart.format(DateComparator.formatterFor("LLLL")).capitalize()
        } else {
            // When the years differ, both sides of the em dash carry their year; within one year
            // only the month names appear.
            if (hijrahDateStart.get(ChronoField.YEAR) != hijrahDateEnd.get(ChronoField.YEAR)) {
                hijrahDateStart.format(DateComparator.formatterFor("LLLL yyyy")).capitalize() +
                    "\u2014" +
                    hijrahDateEnd.format(DateComparator.formatterFor("LLLL yyyy")).capitalize()
            } else {
                hijrahDateStart.format(DateComparator.formatterFor("LLLL")).capitalize() +
                    "\u2014" +
                    hijrahDateEnd.format(DateComparator.formatterFor("LLLL")).capitalize()
            }
        }
    }
}
