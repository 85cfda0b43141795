/*
 * Keeps each special day's name and formats its Hijri date with day, month and year and its
 * Gregorian date with day and month, in the default locale.
 */
package mapper

import calendar2.SpecialDay
import java.time.format.DateTimeFormatter
import model.SpecialDayState

object SpecialDayMapper {
    fun toUI(days: List<SpecialDay>): List<SpecialDayState> = days.map {
        SpecialDayState(
            name = it.name,
            hijraDate = it.hijraDate.format(DateTimeFormatter.ofPattern("d MMMM y")),
            gregorianDate = it.gregorianDate.format(DateTimeFormatter.ofPattern("d MMMM")),
        )
    }
}
