/*
 * Holds the shown Gregorian year and the special days that fall in it as Compose state, and
 * recomputes the list whenever nextYear or previousYear moves the year. getSpecialDays asks the
 * use case for three neighbouring years, keeps only days dated in the chosen year, sorts them by
 * date and maps them for the UI.
 */
package islam.galrivio.specialdays.presentation

import mapper.SpecialDayMapper
import model.SpecialDayState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import calendar2.SpecialDay
import islam.galrivio.domain.usecase.HijriYearRangesUseCase
import java.time.Year

class SpecialDaysViewModel(
    private val getSpecialDaysUsecase: HijriYearRangesUseCase,
) : ViewModel()
{

    val year: MutableState<Year> = mutableStateOf(Year.now())
    /**
     * Computed eagerly while the view model is built, so constructing it already runs the use case
     * three times.
     */
    val specialDays : MutableState<List<SpecialDayState>> = mutableStateOf(getSpecialDays(Year.now()))

    // Special days of the neighbouring years may fall within this Gregorian year,
    // so all three are gathered and then filtered by the Gregorian year.
    private fun getSpecialDays(year: Year) : List<SpecialDayState> {
        val previousHijriYearDates = getSpecialDaysUsecase.execute(year.minusYears(1))
        val currentHijriYearDates = getSpecialDaysUsecase.execute(year)
        val nextHijriYearDates = getSpecialDaysUsecase.execute(year.plusYears(1))

        val allSpecialDays = (
                previousHijriYearDates +
                        currentHijriYearDates +
                        nextHijriYearDates
                )
            .filter { it.gregorianDate.year == year.value }
            .sortedWith(GregorianDateComparator())

        return SpecialDayMapper.toUI(allSpecialDays)

    }

    /**
     * Orders days ascending by their Gregorian date; compareValues ranks a null value before any
     * non-null one.
     */
    class GregorianDateComparator : Comparator<SpecialDay> {
        override fun compare(
            o1: SpecialDay,
            o2: SpecialDay,
        ): Int = compareValues(o1.gregorianDate, o2.gregorianDate)
    }

    fun nextYear() {
        // The year is changed first and then read back, so the list is always rebuilt for the new
        // value; for example 2024 becomes 2025 and only days dated in 2025 are kept.
        year.value = year.value.plusYears(1)
        specialDays.value = getSpecialDays(year.value)
    }

    fun previousYear() {
        year.value = year.value.minusYears(1)
        specialDays.value = getSpecialDays(year.value)
    }
}
