package sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import calendar.presentation.ActionDispatcher
import calendar.presentation.CalendarActionHandler
import calendar.presentation.CalendarMonthContent
import calendar.presentation.CalendarStateSuccess
import calendar.presentation.CalendarViewModel
import calendar.presentation.DateFlowCollector
import calendar.presentation.PagerActionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import ui.surface

/**
 * The Hijri calendar sheet (CalendarPageLambda's kind 0): CalendarMonthContent over the view
 * model's month, its arrows PagerActionHandler, and DateFlowCollector handing the pager's page to
 * the view model.
 */
@Composable
internal fun BottomSheetScreen(navController: NavHostController, viewModel: CalendarViewModel = hiltViewModel()) {
    val state = viewModel.uiState.value as? CalendarStateSuccess ?: return
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState(initialPage = state.dates.indexOf(viewModel.selectedDate.value).coerceAtLeast(0)) { state.dates.size }
    // An action runs at once, before the arrow's scroll starts.
    val onAction = remember(viewModel, scope) {
        ActionDispatcher { action -> scope.launch(start = CoroutineStart.UNDISPATCHED) { CalendarActionHandler(action, viewModel)() } }
    }
    LaunchedEffect(pagerState) { DateFlowCollector(pagerState, onAction)(this) }
    // The NavHost's sheets are transparent: the sheet draws its own container, as the others do.
    surface {
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            CalendarMonthContent(
                state,
                { PagerActionHandler(onAction, scope, pagerState, 0)() },
                { PagerActionHandler(onAction, scope, pagerState, 1)() },
                pagerState
            )()
        }
    }
}
