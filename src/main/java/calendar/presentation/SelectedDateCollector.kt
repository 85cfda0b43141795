/*
 * Reacts to each selected date by replacing a success state with one whose month model is rebuilt
 * for that date. The existing dates list is kept. While uiState is not a success state, dates are
 * ignored.
 */
package calendar.presentation

import java.time.LocalDate
import app.calendar.hijri.HijriMonthRanges

internal class SelectedDateCollector(
    val viewModel: CalendarViewModel
): suspend (LocalDate) -> Unit {
    override suspend fun invoke(date: LocalDate){
        val unit = viewModel.uiState
        if(unit.value is CalendarStateSuccess) {

            val user = unit.value as CalendarStateSuccess
            val hijrahRange = HijriMonthRanges.monthsOf(date)
            val bindId = CalendarStateSuccess(
                MonthUiModel(
                    date,
                    hijrahRange.first,
                    hijrahRange.second
                ), user.dates
            )
            unit.value = bindId
        }}
}
