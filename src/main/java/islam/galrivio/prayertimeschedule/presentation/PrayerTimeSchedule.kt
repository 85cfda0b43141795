/*
 * Shows a month's prayer-time schedule as a two-page pager, with a timetable page and a share
 * page. Users cannot swipe between the pages, so only the share button and the top-bar return
 * action switch them. The top-bar navigation action follows the current page: on the timetable it
 * pops the back stack, and on the share page it animates back to the timetable. Month changes are
 * sent upward as intents through onAction, while the share page receives both onAction and
 * onEvent. The list state and coroutine scope are created here so the pager, the top bar and the
 * timetable share them across page switches.
 */
package islam.galrivio.prayertimeschedule.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import components.MonthHeader
import components.AppScaffold as SimpleTopBarContent
import app.dates.DateComparator.formatterFor as dateFormatter
import islam.islamapp.R
import islam.galrivio.prayertimeschedule.presentation.mvi.PressedOnNextMonth
import islam.galrivio.prayertimeschedule.presentation.mvi.PressedOnPreviousMonth
import islam.galrivio.prayertimeschedule.presentation.mvi.ScheduleIntent as UiAction
import islam.galrivio.prayertimeschedule.presentation.mvi.ScheduleAction as UiEvent
import kotlinx.coroutines.launch
import java.time.LocalDate
import prayer.schedule.ScheduleContent
import schedule.SharePage
import schedule.TimeTablePage
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import topbar.TopBarState
import topbaractions.BackAction
import topbaractions.ReturnAction
import components.AppDivider as HorizontalLine
import app.widget.util.capitalized
import androidx.compose.ui.res.stringResource as localizedString

@Composable
internal fun PrayerTimeScheduleComposable(
    navController: NavController,
    data: ScheduleContent,
    onAction: (UiAction) -> Unit,
    onEvent: (UiEvent) -> Unit,
) {
    // pages
    val pages = listOf(TimeTablePage, SharePage)
    // list state with schedule
    val scheduleState = rememberLazyListState()
    // coroutine
    val coroutineScope = rememberCoroutineScope()
    // pager state
    val pagerState = rememberPagerState(initialPage = 0) { pages.size }
    // scroll schedule list close to the current day
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so this runs once when the screen enters composition, not again when the
        // month changes.
        val currentDay = LocalDate.now().dayOfMonth
        // On the first of the month the index would be -1, so scrolling is skipped; on the 15th,
        // item 13 is scrolled to the top.
        if (currentDay > 1) {
            scheduleState.scrollToItem(currentDay - 2)
        }
    }
    // get topbar navigation action and title
    val page = pages[pagerState.currentPage]
    // This is recomputed on recomposition whenever pagerState.currentPage changes, which swaps the
    // top-bar action.
    val navigationAction = when (page) {
        TimeTablePage -> BackAction { navController.popBackStack() }
        SharePage -> ReturnAction {
            coroutineScope.launch {
                // Index 0 must stay the position of TimeTablePage in the pages list.
                pagerState.animateScrollToPage(0)
            }
        }
    }
    val title = localizedString(R.string.title_prayer_time_schedule)
    SimpleTopBarContent(
        topBar = TopBarState(navigationAction, title)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The pattern "LLLL" gives the full standalone month name without the year, which is
            // then capitalized for the header.
            MonthHeader(
                title = data.uiModel.yearMonth.format(
                    dateFormatter("LLLL")
                ).capitalized(),
                onPrevious = { onAction(PressedOnPreviousMonth.INSTANCE) },
                onNext = { onAction(PressedOnNextMonth.INSTANCE) }
            )
            Spacer(modifier = Modifier.height(16.dp))
            HorizontalLine(
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.divider
            )
            // weight(1f) gives the pager the height left below the header and divider, and
            // disabling user scroll leaves paging to code only.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
                userScrollEnabled = false
            ) { page ->
                when(pages[page]) {
                    TimeTablePage -> {
                        // The timetable reads the formatted uiModel rows, while the visibility
                        // flag comes from the domain model.
                        SchedulePage(
                            times = data.uiModel.timeTable,
                            timesIsVisible = data.domainModel.timesIsVisible,
                            scheduleListState = scheduleState,
                            pressedOnShareButton = {
                                coroutineScope.launch {
                                    // Index 1 must stay the position of SharePage in the pages
                                    // list.
                                    pagerState.animateScrollToPage(1)
                                }
                            }
                        )
                    }
                    SharePage -> {
                        // The share page takes the raw domain times for the same yearMonth rather
                        // than the formatted timetable rows.
                        ShareSchedulePage(
                            yearMonth = data.uiModel.yearMonth,
                            times = data.domainModel.times,
                            onAction = onAction,
                            onEvent = onEvent
                        )
                    }
                }
            }
        }
    }
}
