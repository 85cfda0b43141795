/*
 * Renders one month of prayer times as a fixed-width block for sharing. ShareSchedule stacks a
 * branding header over a table. DrawHeader places the logo and app name on the left, and the
 * current placemark name and month on the right. DrawColumnTimes emits a row of column titles,
 * then one row per day. DrawRowItems turns any list of strings into equal-width centred cells. The
 * columns line up with the titles only when each day supplies six times in the same order as the
 * title list.
 */
package app.lambdas2

import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.resolveTextStyle
import app.common.convertLatinNumbers
import androidx.compose.ui.res.stringResource as getString
import app.dates.DateComparator
import app.prayertimes.formatGregorianDay
import app.prayertimes.formatHijrahDay
import app.typography.formatTimeName as localizedName
import app.theme.AppTheme
import islam.islamapp.R
import java.time.YearMonth
import java.time.chrono.HijrahChronology
import java.time.format.DateTimeFormatter
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesByIntervalModel

// Fixed-width layout of a month's prayer times: header with logo, place and month, then the table.
@Composable
fun ShareSchedule(yearMonth: YearMonth, timesByInterval: List<TimesByIntervalModel>) {
    // The width is fixed and does not follow the screen, while the height grows with the number of
    // days. For example, 30 days give 31 rows of 17.5dp (542.5dp), plus the 34dp header, the 8dp
    // spacer and 16dp of padding, for 600.5dp in total.
    Column(
        modifier = Modifier
            .width(480.dp)
            .wrapContentHeight()
            .padding(8.dp)
    ) {
        DrawHeader(yearMonth)
        Spacer(modifier = Modifier.height(8.dp))
        DrawColumnTimes(timesByInterval)
    }
}

@Composable
private fun DrawHeader(yearMonth: YearMonth) {
    // SpaceBetween pushes the branding group to the left edge and the place and month column to
    // the right edge of the fixed 34dp strip.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(34.dp)
    ) {

        Row(
            modifier = Modifier.wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_islamaapp),
                contentDescription = null,
                modifier = Modifier
                    .width(28.5.dp)
                    .height(30.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                Text(
                    text = "Crescentia",
                    color = Color.Black,
                    style = resolveTextStyle(AppTheme.typography.base.regular)
                )
                Text(
                    text = getString(R.string.on_appstore_and_googleplay),
                    color = Color(0x993C3C43),
                    style = resolveTextStyle(AppTheme.typography.xs.regular.copy(fontSize = 11.sp))
                )
            }
        }
        Column(horizontalAlignment = Alignment.End, modifier = Modifier.wrapContentWidth()) {
        // The placemark can be null. Because plain let still runs on null, the Text is always
        // placed and shows an empty string when there is no placemark or locale name.
        LocationFacadeApi.getInstance().placemark?.iPlacemarkLocale.let {
            Text(
                text = it?.name.orEmpty(),
                color = Color.Black,
                style = resolveTextStyle(AppTheme.typography.sm.medium)
            )
        }
            // The month name comes from the standalone "LLLL" pattern in the default locale, and
            // the whole result is passed through convertLatinNumbers.
            Text(
                text = yearMonth.format(DateTimeFormatter.ofPattern("LLLL yyyy")).convertLatinNumbers(),
                color = Color(0xFF299E46),
                style = resolveTextStyle(AppTheme.typography.sm.semiBold)
            )
        }
    }
}

@Composable
private fun DrawColumnTimes(timesByInterval: List<TimesByIntervalModel>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // This title row has eight cells. The first is blank to sit above the Gregorian date
        // column, and the second heads the Hijri date. It uses a transparent background and grey
        // text to set it apart from the data rows.
        DrawRowItems(items = listOf("", getString(R.string.hijri), TimeNames.FAJR.localizedName(), TimeNames.SUNRISE.localizedName(), TimeNames.DHUHR.localizedName(), TimeNames.ASR.localizedName(), TimeNames.MAGHRIB.localizedName(), TimeNames.ISHA.localizedName()), backColor = Color.Transparent, textColor = Color(0x993C3C43))
        // Stripes follow the index parity. Index 0 (the first day) is transparent, index 1 gets
        // the light grey fill, and so on alternately.
        timesByInterval.forEachIndexed { index, box ->
            DrawRowItems(
                items = listOf(box.date.formatGregorianDay(), HijrahChronology.INSTANCE.date(box.date).formatHijrahDay()) + box.times.map { time ->
                    if (DateFormat.is24HourFormat(LocalContext.current)) {
                        // The device's 24-hour setting is read separately for every time cell.
                        // When that setting is off, the 12-hour formatter is used instead.
                        time.time.format(DateComparator.timeFormatter24Hour())
                    } else {
                        time.time.format(DateComparator.timeFormatter12Hour())
                    }
                },
                backColor = if (index % 2 == 0) Color.Transparent else Color(0xFFF2F2F7),
                textColor = Color.Black,
            )
        }
    }
}

@Composable
private fun DrawRowItems(items: List<String>, backColor: Color, textColor: Color) {
        // Every row, title or day, has the same fixed 17.5dp height. The 4dp rounded shape gives
        // the striped backgrounds soft corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(17.5.dp)
                .background(color = backColor, shape = RoundedCornerShape(4.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            items.forEach {
                // Equal weights split the row evenly between the items. With eight cells inside
                // the 464dp padded width, each cell is 58dp wide, so the cells fit the fixed width
                // only while their text fits that space.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    Text(
                        text = it,
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = resolveTextStyle(AppTheme.typography.xs.regular.copy(fontSize = 11.sp))
                    )
                }

            }
        }
}
