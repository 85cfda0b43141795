package sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.calendar.hijri.HijriLabels
import app.dates.DateComparator
import calendar.CalendarMonth
import calendar.presentation.CalendarAction
import calendar.presentation.CalendarActionHandler
import calendar.presentation.CalendarStateSuccess
import calendar.presentation.CalendarViewModel
import calendar.presentation.MonthUiModel
import kotlinx.coroutines.launch
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography

/**
 * The Hijri calendar sheet: the chosen month's Gregorian and Hijri names between arrows, then a
 * pager of month grids; paging or the arrows move the chosen month (CalendarMonthContent,
 * PagerActionHandler and DateFlowCollector as plain source).
 */
@Composable
internal fun BottomSheetScreen(navController: NavHostController, viewModel: CalendarViewModel = hiltViewModel()) {
    val state = viewModel.uiState.value as? CalendarStateSuccess ?: return
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState(initialPage = state.dates.indexOf(viewModel.selectedDate.value).coerceAtLeast(0)) { state.dates.size }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            CalendarActionHandler(CalendarAction.DayClick(page), viewModel)()
        }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(8.dp))
        DayHeaderRow(
            month = state.month,
            onPrevious = {
                scope.launch {
                    CalendarActionHandler(CalendarAction.PreviousMonth, viewModel)()
                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                }
            },
            onNext = {
                scope.launch {
                    CalendarActionHandler(CalendarAction.NextMonth, viewModel)()
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        )
        Spacer(Modifier.height(8.dp))
        HorizontalDivider(color = LocalAppColors.current.outlineVariant)
        Spacer(Modifier.height(8.dp))
        HorizontalPager(state = pagerState) { page ->
            CalendarMonth(state.dates[page])
        }
    }
}

@Composable
private fun DayHeaderRow(month: MonthUiModel, onPrevious: () -> Unit, onNext: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onPrevious) {
            Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null, tint = LocalAppColors.current.iconTint)
        }
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = month.gregorianDate.format(DateComparator.formatterFor("LLLL yyyy")).replaceFirstChar { it.titlecase() },
                color = LocalAppColors.current.onBackground,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title
            )
            Text(
                text = HijriLabels.formatRangeLabel(month.hijrahDateStart, month.hijrahDateEnd),
                color = LocalAppColors.current.secondaryContainer,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
        }
        IconButton(onClick = onNext) {
            Icon(Icons.Default.KeyboardArrowRight, contentDescription = null, tint = LocalAppColors.current.iconTint)
        }
    }
}
