/*
 * Holds the month shown in the header and the full list of pageable dates.
 */
package calendar.presentation

import java.time.LocalDate

data class CalendarStateSuccess(
    val month: MonthUiModel,
    val dates: List<LocalDate>
) : CalendarState {
    override fun toString(): String = "Success(month=$month, dates=$dates)"
}
