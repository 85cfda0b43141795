/*
 * Shows a month's fasting times as a sheet with a title, a month switcher, a column header and a
 * scrolling list of day rows. The month comes from the view model, and the rows are loaded for it
 * and kept while it stays the same. The arrows call the view model to change the month, and each
 * new month triggers a scroll of the list.
 */
package islam.galrivio.fastingtimeschedule.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.dates.DateComparator
import app.typography.formatTime
import app.typography.formatTimeName
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColorsDefaults
import app.widget.util.capitalized
import components.MonthHeader
import islam.islamapp.R
import ru.galrivio.prayertimes.api.models.TimeNames

/**
 * The month's fasting times: for each day the end of the meal before dawn (Imsak) and the
 * breaking of the fast (Maghrib). The arrows change the month.
 */
@Composable
internal fun RamadanFastingTimeScheduleBottomSheet(
    navController: NavController,
    viewModel: FastingTimeScheduleViewModel = hiltViewModel(),
) {
    val colors = ThemeColorsDefaults.localThemeColors.current
    val typography = LocalTypographyHolder.localTypography.current
    // The remembered rows and the scroll effect below are both keyed on this value.
    val month = viewModel.model.value
    // The facade gives no times while its licence check refuses; the month then has no rows.
    val days = remember(month) { runCatching { viewModel.getTimes(month) }.getOrDefault(emptyList()) }
    // This runs on first composition and again each time the month changes.
    LaunchedEffect(month) { viewModel.scrollTimeList() }

    Column(modifier = Modifier.fillMaxWidth().background(colors.background).padding(vertical = 16.dp)) {
        Text(
            text = stringResource(R.string.fasting_time_schedule),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = colors.textPrimary,
            style = typography.title
        )
        // The pattern gives the stand-alone month name and the year. The result is capitalised
        // because some locales give stand-alone month names in lower case.
        MonthHeader(
            title = month.format(DateComparator.formatterFor("LLLL yyyy")).capitalized(),
            onPrevious = viewModel::previousMonthPressed,
            onNext = viewModel::nextMonthPressed
        )
        // The header uses the same FastingRow as the days, so its columns line up with theirs; the
        // day cell is left empty.
        FastingRow("", TimeNames.IMSAK.formatTimeName(), TimeNames.MAGHRIB.formatTimeName())
        // The list state comes from the view model, so scrollTimeList can move it. The height is
        // capped at 480 dp.
        LazyColumn(state = viewModel.timeListState, modifier = Modifier.heightIn(max = 480.dp)) {
            item(content = FastingTimeScheduleComposables.lambda1)
            // If a day lacks Imsak or Maghrib, that cell is left empty. If a name appears more
            // than once, the first match is shown.
            items(days) { day ->
                FastingRow(
                    day.date.dayOfMonth.toString(),
                    day.times.firstOrNull { it.name == TimeNames.IMSAK }?.time?.formatTime().orEmpty(),
                    day.times.firstOrNull { it.name == TimeNames.MAGHRIB }?.time?.formatTime().orEmpty()
                )
            }
            item(content = FastingTimeScheduleComposables.lambda2)
        }
    }
}

@Composable
private fun FastingRow(day: String, imsak: String, maghrib: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Each cell has weight 1f, so the three columns are equal in width. The order of day,
        // Imsak and Maghrib must stay the same as in the header.
        for (text in listOf(day, imsak, maghrib)) {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                color = ThemeColorsDefaults.localThemeColors.current.textPrimary,
                style = LocalTypographyHolder.localTypography.current.timeStyle
            )
        }
    }
}
