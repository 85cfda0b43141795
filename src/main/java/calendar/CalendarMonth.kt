package calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.calendar.hijri.HijriLabels
import java.time.LocalDate
import java.time.chrono.HijrahChronology
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography

/** The month of [date] as six weeks of seven days, from the locale's first day of the week (CalendarPageLambda's month branch). */
@Composable
fun CalendarMonth(date: LocalDate) {
    val days: MutableList<CalendarDay?> = mutableListOf()
    val daysInMonth = date.month.length(date.isLeapYear)
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

    for (dayOfMonth in 1..daysInMonth) {
        val currentDate = LocalDate.of(date.year, date.month, dayOfMonth)
        val hijriDate = HijrahChronology.INSTANCE.date(currentDate)

        // Fill empty days before the first day of the month
        if (dayOfMonth == 1) {
            for (i in 0 until 7) {
                if (currentDate.dayOfWeek.value == firstDayOfWeek.plus(i.toLong()).value) {
                    break
                }
                days.add(null)
            }
        }

        val isToday = LocalDate.now().isEqual(currentDate)
        days.add(CalendarDay(gregorian = currentDate, hijri = hijriDate, isToday = isToday))
    }

    // Fill empty days at the end of the month to ensure 6 rows
    for (i in days.size until 42) {
        days.add(null)
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            for (i in 0 until 7) {
                Text(
                    text = firstDayOfWeek.plus(i.toLong()).getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.secondaryContainer,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.caption
                )
            }
        }
        days.chunked(7).forEach {
            CalendarWeek(it)
        }
    }
}

/** One week row; a null day is an empty cell. */
@Composable
fun CalendarWeek(week: List<CalendarDay?>) {
    Row(modifier = Modifier.fillMaxWidth()) {
        week.forEach { day ->
            Box(modifier = Modifier.weight(1f).aspectRatio(1f).padding(2.dp), contentAlignment = Alignment.Center) {
                if (day != null) {
                    Column(
                        modifier = Modifier.background(if (day.isToday) LocalAppColors.current.primary else Color.Transparent, CircleShape)
                            .padding(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = day.gregorian.dayOfMonth.toString(),
                            color = if (day.isToday) LocalAppColors.current.onPrimary else LocalAppColors.current.onBackground,
                            style = LocalAppTypography.current.body
                        )
                        Text(
                            text = HijriLabels.formatDayLabel(day.hijri),
                            color = LocalAppColors.current.secondaryContainer,
                            style = LocalAppTypography.current.caption
                        )
                    }
                }
            }
        }
    }
}
