/*
 * Shows the special days of one selected year as a scrollable list. SpecialDaysDialog gets
 * SpecialDaysViewModel from Hilt and reads its current year and specialDays values. It then draws
 * a top bar with a back action, a year header whose previous and next arrows call the view model,
 * and one SpecialDayView row per item with dividers between the rows.
 */
package islam.galrivio.specialdays.presentation

import topbaractions.BackAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import components.AppScaffold as SpecialDaysTopBar
import components.MonthHeader as YearNavigator
import islam.islamapp.R
import java.time.format.DateTimeFormatter
import model.SpecialDayState
import app.ui.theme.ThemeColorsDefaults
import app.ui.theme.LocalTypographyHolder
import topbar.TopBarState as TopBarConfig

/**
 * Draws a thin line whose 16dp start inset matches the row's horizontal padding, so the line
 * starts where the row text starts.
 */
@Composable
private fun DrawDivider() {
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .padding(start = 16.dp),
        color = ThemeColorsDefaults.localThemeColors.current.outline
    )
}

/**
 * Shows one row: the name above the Hijri date on the left, and the Gregorian date fixed to the
 * top end.
 */
@Composable
private fun SpecialDayView(item: SpecialDayState) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Name and Hijri date on the left, Gregorian date on the right
        val (label, date, value) = createRefs()

        Text(
            text = stringResource(item.name),
            color = ThemeColorsDefaults.localThemeColors.current.textColor,
            modifier = Modifier.constrainAs(label) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                // With fillToConstraints, the label gets whatever width the date leaves, minus an
                // 8dp gap. For example, in a 360dp row with 16dp padding on each side and a 90dp
                // date, the label gets 328 - 90 - 8 = 230dp, so long names wrap instead of pushing
                // the date aside.
                end.linkTo(value.start, 8.dp)
                width = Dimension.fillToConstraints
            },
            style = LocalTypographyHolder.localTypography.current.bodyLarge.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = item.hijraDate,
            color = ThemeColorsDefaults.localThemeColors.current.secondaryText,
            modifier = Modifier.constrainAs(date) {
                // The Hijri date sits under the name, and its bottom is linked to the parent, so
                // the row grows to fit both stacked texts.
                top.linkTo(label.bottom)
                start.linkTo(parent.start)
                end.linkTo(value.start, 8.dp)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            style = LocalTypographyHolder.localTypography.current.bodyMedium
        )

        Text(
            text = item.gregorianDate,
            color = ThemeColorsDefaults.localThemeColors.current.textColor,
            modifier = Modifier.constrainAs(value) {
                // The date is only linked at the top and end, so it keeps its natural width on a
                // single line.
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = LocalTypographyHolder.localTypography.current.bodyMedium
        )
    }
}

@Composable
fun SpecialDaysDialog(
    viewModel: SpecialDaysViewModel = hiltViewModel(),
    navController: NavController,
) {
    val year = viewModel.year.value
    val specialDays = viewModel.specialDays.value

    // The back action calls navigateUp, which closes this sheet and returns to the previous
    // destination.
    SpecialDaysTopBar(
        topBar = TopBarConfig(
            navigationAction = BackAction { navController.navigateUp() },
            title = stringResource(R.string.special_days)
        )
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start
        ) {
            // The pattern "y" prints the year as plain digits with no padding.
            YearNavigator(
                title = year.format(DateTimeFormatter.ofPattern("y")),
                onPrevious = viewModel::previousYear,
                onNext = viewModel::nextYear
            )

            Spacer(modifier = Modifier.height(16.dp))

            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Rows are built by index so each row can tell whether it is the last one. An
                // empty list draws no rows.
                items(specialDays.size){
                    val item = specialDays[it]
                    SpecialDayView(item)
                    // The divider is drawn only between rows. With 3 items, indices 0 and 1 get
                    // one, and index 2 does not because 2 + 1 equals the size.
                    if(it + 1 != specialDays.size){
                        DrawDivider()
                    }
                }
            }
        }
    }
}
