/*
 * Lays out one month screen from a success state. A header row shows the Gregorian date with the
 * Hijri start and end dates. A divider follows, then a bordered card whose single item shows the
 * day pager bound to listState. The header's date callbacks forward to onSelect and onNavigate.
 */
package calendar.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate

internal class CalendarMonthContent(
    val state: CalendarStateSuccess,
    val onSelect: (LocalDate) -> Unit,
    val onNavigate: (LocalDate) -> Unit,
    val listState: PagerState

)
{
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize()) {
            // The same 8 dp gap is used above the header, above the divider and below the divider.
            val spacerHeight = 8f
            Spacer(Modifier.height(spacerHeight.dp))
            val data = state.month
            val start = data.hijrahDateStart
            val end = data.hijrahDateEnd
            // The header's back and forward arrows each get their own callback.
            val onPrevious: (LocalDate) -> Unit = {onSelect(it)}
            val onNext: (LocalDate) -> Unit = {onNavigate(it)}
            DayHeaderRow(data.gregorianDate,start, end, onPrevious, onNext)
            Spacer(Modifier.height(spacerHeight.dp))
            SectionDivider()
            Spacer(Modifier.height(spacerHeight.dp))
            // ComposeContentLambda turns listState and state.dates into a DayRow item.
            BorderedCard(Modifier.fillMaxSize()) { item(content = ComposeContentLambda(listState, state)) }
        }
    }
}
