/*
 * Maps each special day to a log label, a display colour and a relative-day text. Both Composable
 * helpers count days to the day's hijraDate and choose among 0, 1 and any other count.
 */
package app.share

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import islam.islamapp.R

import calendar2.SpecialDay

import java.time.chrono.HijrahDate
import java.time.temporal.ChronoUnit

/**
 * With no else branch, each new SpecialDay subtype needs its own label here.
 */
val SpecialDay.logId: String
    get() {
        return when (this) {
            is SpecialDay.Ramadan -> "Ramadan"
            is SpecialDay.UrazaBayram -> "Eid al-Fitr"
            is SpecialDay.HajjStartingDay -> "Hajj Starting day"
            is SpecialDay.ArafaDay -> "Arafa day"
            is SpecialDay.EidAlAdha -> "Eid al-Adha"
            is SpecialDay.AlHijra -> "Al-Hijra"
            is SpecialDay.DayOfAshura -> "Day of Ashura"
        }
    }

@Composable
fun SpecialDay.getTheColorTheSpecialDay(): Long {
    // Counts from the current Hijrah date; past days give negative counts and fall to else.
    val daysUntilArafa: Int =
        ChronoUnit.DAYS.between(HijrahDate.now(), this.hijraDate).toInt()

    // Returns the colour's packed value bits converted to Long.
    return when (daysUntilArafa) {
        0 -> MaterialTheme.colorScheme.scrim.value.toLong()
        1 -> {
            if (isSystemInDarkTheme()) {
                Color(0xffFF9F0A).value.toLong()
            } else Color(0xffFF9500).value.toLong()
        }

        else -> MaterialTheme.colorScheme.onSecondaryContainer.value.toLong()
    }
}

@Composable
fun SpecialDay.getTheDaysOfTheSpecialDay(currentHijrahDate: HijrahDate): String {

    // Three days ahead gives 3, shown through after_n_days with locale grouping.
    val daysUntilArafa: Int =
        ChronoUnit.DAYS.between(currentHijrahDate, this.hijraDate).toInt()
    return when (daysUntilArafa) {
        0 -> stringResource(R.string.today)
        1 -> stringResource(R.string.tomorrow)
        else -> stringResource(R.string.after_n_days, daysUntilArafa.format())
    }
}
