/*
 * Holds the month shown in the fasting schedule and the list's scroll position. It loads that
 * month's prayer times from the facade and steps the month forward or back. model starts at the
 * current month, and scrollTimeList only moves the list while that current month is shown.
 */
package islam.galrivio.fastingtimeschedule.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import java.time.LocalDate
import java.time.YearMonth
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.TimesByIntervalModel

internal class FastingTimeScheduleViewModel(
    private val prayerTimeFacade: PrayerTimeFacade
) : ViewModel() {
    var model = mutableStateOf(YearMonth.now(), structuralEqualityPolicy())
    val timeListState = LazyListState()
    /**
     * Covers the 1st through the last day of the month, e.g. February 2024 gives 1 to 29 February;
     * a failed result throws.
     */
    fun getTimes(yearMonth: YearMonth): List<TimesByIntervalModel> {
        return prayerTimeFacade.getTimesByInterval(
            yearMonth.atDay(1),
            yearMonth.atEndOfMonth()
        ).getOrThrow().times
    }

    fun nextMonthPressed() {
        model.value = model.value.plusMonths(1)
    }

    fun previousMonthPressed() {
        model.value = model.value.minusMonths(1)
    }

    suspend fun scrollTimeList() {
        // The day > 1 check keeps the index from going negative on the 1st; on the 10th it scrolls
        // to index 8.
        if (LocalDate.now().dayOfMonth > 1 && model.value == YearMonth.now()) {
            timeListState.scrollToItem(index = LocalDate.now().dayOfMonth - 2)
        }
    }
}
