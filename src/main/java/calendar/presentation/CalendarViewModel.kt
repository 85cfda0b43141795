/*
 * Holds the screen's uiState, the selectedDate flow and the events flow. On creation it starts
 * collecting selectedDate with SelectedDateCollector. It then sets a success state for the current
 * month with 241 dates spaced one month apart. Later date emissions rebuild only the month model
 * and keep that list.
 */
package calendar.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.hijri.HijriMonthRanges
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.LocalDate
import java.util.ArrayList

internal class CalendarViewModel : ViewModel() {

    val uiState : MutableState<CalendarState> = mutableStateOf(CalendarState.Loading)
    val selectedDate : MutableStateFlow<LocalDate> = MutableStateFlow(LocalDate.now())
    val  events: MutableSharedFlow<RefreshEvent> = MutableSharedFlow()
    val eventFlow get() = events


    init{
        // The collector changes uiState only once it is a success state, so the first month is
        // also built directly below.
        selectedDate.onEach(SelectedDateCollector(this)).launchIn(viewModelScope)
        // The pair's first and second values become the Hijri start and end of the month model.
        val hijrahRange = HijriMonthRanges.monthsOf( this.selectedDate.value)
        val month = MonthUiModel(selectedDate.value, hijrahRange.component1(),
            hijrahRange.component2())
        val date = LocalDate.now()
        // 120 months before and after today
        val previousMonths = ArrayList<LocalDate>()
        for (i in 1..120) {
            previousMonths.add(date.minusMonths(i.toLong()))
        }
        val nextMonths = ArrayList<LocalDate>()
        for (i in 1..120) {
            nextMonths.add(date.plusMonths(i.toLong()))
        }
        // The list is sorted ascending: index 0 is 120 months before today, index 120 is today and
        // index 240 is 120 months after.
        val user = CalendarStateSuccess(month, listOf(previousMonths, listOf(date), nextMonths).flatten().sortedWith(
                        Comparator { a, b -> a.compareTo(b)
                    }
                )
            )
        this.uiState.value = user
    }
}
