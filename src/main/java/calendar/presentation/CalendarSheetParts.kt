/*
 * Holds the calendar sheet's building blocks. A dispatcher carries CalendarAction values, and a
 * header shows the Gregorian month with its Hijri span between navigation arrows. Below come a
 * weekday row over a horizontal pager of month grids, plus small bordered-list, divider and title
 * pieces. Colors and text styles come from the theme locals, imported under the LocalAppColors and
 * LocalAppTypography aliases. The arrows compute the target month themselves and pass it to their
 * callbacks.
 */
package calendar.presentation

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.calendar.hijri.HijriLabels
import app.dates.DateComparator
import calendar.CalendarPageLambda
import java.time.LocalDate
import java.time.chrono.HijrahDate
import java.time.temporal.WeekFields
import java.util.Locale
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography
import java.time.format.TextStyle as DayNameStyle

// The calendar sheet's pieces that its first-commit parts (CalendarMonthContent, ComposeContentLambda,
// PagerActionHandler, DateFlowCollector) name and no file holds, written from those callers.

/** Hands a calendar action to the view model (CalendarActionHandler); the arrows and the pager send them. */
fun interface ActionDispatcher {
    /**
     * Because this is a fun interface with an operator invoke, a lambda can stand in for it and
     * callers can write dispatcher(action).
     */
    operator fun invoke(action: CalendarAction)
}

/**
 * The month of [date] in both calendars between two arrows; each arrow calls its callback with the
 * month it leads to.
 */
@Composable
internal fun DayHeaderRow(
    date: LocalDate,
    hijriStart: HijrahDate,
    hijriEnd: HijrahDate,
    onPrevious: (LocalDate) -> Unit,
    onNext: (LocalDate) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // minusMonths clamps the day to the target month's length; for example, 31 March 2024
        // gives 29 February 2024.
        IconButton(onClick = { onPrevious(date.minusMonths(1)) }) {
            Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null, tint = LocalAppColors.current.iconTint)
        }
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            // replaceFirstChar upper-cases only the first letter, so a lower-case month name such
            // as "mars 2024" is shown as "Mars 2024".
            Text(
                text = date.format(DateComparator.formatterFor("LLLL yyyy")).replaceFirstChar { it.titlecase() },
                color = LocalAppColors.current.textColor,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title
            )
            // A Gregorian month usually overlaps two Hijri months, so this line formats the span
            // from hijriStart to hijriEnd.
            Text(
                text = HijriLabels.formatRangeLabel(hijriStart, hijriEnd),
                color = LocalAppColors.current.secondaryContainer,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
        }
        // plusMonths clamps in the same way; for example, 31 January 2025 gives 28 February 2025.
        IconButton(onClick = { onNext(date.plusMonths(1)) }) {
            Icon(Icons.Default.KeyboardArrowRight, contentDescription = null, tint = LocalAppColors.current.iconTint)
        }
    }
}

@Composable
internal fun SectionDivider() {
    HorizontalDivider(color = LocalAppColors.current.outlineVariant)
}

/** A lazy list inside a thin rounded border. */
@Composable
internal fun BorderedCard(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    // The border is drawn before the 4dp padding, so list items sit 4dp inside the border line.
    LazyColumn(
        modifier = modifier.border(1.dp, LocalAppColors.current.outlineVariant, RoundedCornerShape(12.dp)).padding(4.dp),
        content = content
    )
}

/** The weekday names, from the locale's first day of the week, over the pager of month grids. */
@Composable
internal fun DayRow(pagerState: PagerState, dates: List<LocalDate>) {
    // WeekFields supplies the locale's first weekday, for example SUNDAY for en-US and MONDAY for
    // most of Europe; the grid pages must start their weeks on the same day, or the labels will
    // not line up with the cells.
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            for (i in 0 until 7) {
                // DayOfWeek.plus wraps around, so starting at SUNDAY the seven labels run from
                // Sunday through Saturday.
                Text(
                    text = firstDayOfWeek.plus(i.toLong()).getDisplayName(DayNameStyle.SHORT, Locale.getDefault()),
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.secondaryContainer,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.caption
                )
            }
        }
        // Each page index goes to a CalendarPageLambda built from 1 and the date list, invoked in
        // the pager's scope.
        HorizontalPager(state = pagerState) { page ->
            CalendarPageLambda(1, dates)(this, page)
        }
    }
}

/** The sheet body's optional heading (ContentLambda). */
internal sealed interface SelectedTitle {
    /**
     * Text is the only variant; it pairs the heading string with its style.
     */
    data class Text(val text: String, val style: TextStyle) : SelectedTitle
}

@Composable
internal fun RowTitleText(title: String, style: TextStyle, singleLine: Boolean) {
    // When singleLine is false, maxLines becomes Int.MAX_VALUE, which leaves the line count
    // unbounded.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = LocalAppColors.current.textColor,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        style = style
    )
}
