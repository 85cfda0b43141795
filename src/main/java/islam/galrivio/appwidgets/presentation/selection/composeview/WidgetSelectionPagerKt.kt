/*
 * Renders a full-width horizontal pager of widget previews, one page per entry in previews,
 * choosing the preview layout by each entry's type. Each page unwraps the entry's Result, drawing
 * the real preview on success and a loading placeholder on failure. The page count lives in the
 * caller's PagerState, not here.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult
import widget.NextTime as NextTimeResult
import widget.TimeResult2 as TimeResult
import widget.TimesAndNextTime as PrayersAndNextTimeResult

@Composable
fun ColumnScope.DrawWidgetSelectionPager(
    previews: List<TimeResult>,
    pagerState: PagerState
) = HorizontalPager(
    state = pagerState,
    modifier = Modifier.fillMaxWidth().weight(1f),
    pageSize = PageSize.Fill,
    verticalAlignment = Alignment.Top,
    pageContent = {
        Box(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The page index reads previews directly, so the state's page count must not exceed
            // previews.size or this lookup throws IndexOutOfBoundsException.
            val contentResult = previews[it]
            when (contentResult) {
                is NextTimeResult -> DrawNextPrayerPreview(contentResult.result)
                is PrayersAndNextTimeResult -> DrawPrayersAndNextPrayerPreview(contentResult.result)
            }
        }
    })

@Composable
private fun DrawPrayersAndNextPrayerPreview(result: Result<TimesAndNextTimeResult>) {
    // onSuccess and onFailure are mutually exclusive on a Result, so exactly one of the two
    // previews is composed.
    result.onSuccess { DrawPrayersAndNextPrayerPreviewSuccess(it) }
    // A failed result keeps showing the loading placeholder
    result.onFailure { DrawPrayersAndNextPrayerPreviewLoading() }
}

@Composable
private fun DrawNextPrayerPreview(result: Result<TimesAndNextTimeResult>) {
    // As above, exactly one branch runs, so the page never shows both the preview and the
    // placeholder.
    result.onSuccess { DrawNextPrayerPreviewSuccess(it) }
    // A failed result keeps showing the loading placeholder
    result.onFailure { DrawNextPrayerPreviewLoading() }
}
