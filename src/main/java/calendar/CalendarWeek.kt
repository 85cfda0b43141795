/*
 * Lays out one week of the month grid as a row of equal-width square cells, each showing the
 * Gregorian day number above its Hijri day label. Today's cell gets an accent circle behind it and
 * button-text colored numbers. A null entry keeps its share of the width but draws nothing, so
 * leading and trailing blanks keep the weekday columns aligned.
 */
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
import androidx.compose.ui.unit.dp
import app.calendar.hijri.HijriLabels
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography

/** One week row of CalendarPageLambda's month grid; a null day is an empty cell. */
@Composable
fun CalendarWeek(week: List<CalendarDay?>) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // Each entry gets weight 1, so a seven-entry week gives every cell a seventh of the width;
        // aspectRatio(1f) then makes the cell as tall as it is wide, inside 2dp padding.
        week.forEach { day ->
            Box(modifier = Modifier.weight(1f).aspectRatio(1f).padding(2.dp), contentAlignment = Alignment.Center) {
                if (day != null) {
                    // The circle background is applied before the padding, so the 4dp padding sits
                    // inside the circle around both texts.
                    Column(
                        modifier = Modifier.background(if (day.isToday) LocalAppColors.current.accent else Color.Transparent, CircleShape)
                            .padding(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = day.gregorian.dayOfMonth.toString(),
                            color = if (day.isToday) LocalAppColors.current.buttonText else LocalAppColors.current.textColor,
                            style = LocalAppTypography.current.body
                        )
                        // The Hijri label keeps the secondary color even on today's accent circle.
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
