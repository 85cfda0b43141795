/*
 * Pairs a Gregorian date with the Hijri start and end dates that HijriMonthRanges returns for it,
 * for the month header.
 */
package calendar.presentation

import java.time.LocalDate
import java.time.chrono.HijrahDate

data class MonthUiModel(
    val gregorianDate: LocalDate,
     val hijrahDateStart  : HijrahDate,
    val hijrahDateEnd: HijrahDate
) {
    override fun toString(): String =
        "MonthUiModelNew(gregorianDate=$gregorianDate, hijrahDateStart=$hijrahDateStart, hijrahDateEnd=$hijrahDateEnd)"
}
