/*
 * Writes prayer times into a widget's RemoteViews layout and maps each prayer name to the view ids
 * that show its name, time and AM/PM label. setPrayer reads the device's 24-hour setting each time
 * it runs. In 24-hour mode it writes the time and hides the label; in 12-hour mode it writes hh:mm
 * plus a separate day-period label. Each of the three id lookups accepts only the six names listed
 * in defaultTimes and throws for any other, so callers must pass only those.
 */
package islam.galrivio.appwidgets.presentation.utils

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.glance.LocalContext
import islam.islamapp.R
import timeformatting.timeFormatter24
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale
import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimeNames

/**
 * The six names, fajr to isha, that every id lookup below accepts.
 */
val defaultTimes = listOf(
    TimeNames.FAJR,
    TimeNames.SUNRISE,
    TimeNames.DHUHR,
    TimeNames.ASR,
    TimeNames.MAGHRIB,
    TimeNames.ISHA
)

/**
 * Returns text that used when data loading
 */
@Composable
fun getLoadingTimeText() : String{
    // LocalContext works only inside a composable; 12-hour mode adds an AM suffix to the
    // placeholder.
    val is24Format = DateFormat.is24HourFormat(LocalContext.current)
    return if (is24Format) "12:00" else "12:00AM"
}

/**
 * Find view by timeName and apply values
 */
fun RemoteViews.setPrayer(time: TimeModel, context: Context){
    val is24Format = DateFormat.is24HourFormat(context)
    setTextViewText(
        getPrayerTimeId(time.name),
        if (is24Format) time.time.format(timeFormatter24())
        else {
            // Zero-padded 12-hour clock with no marker, e.g. 13:05 becomes "01:05", with digits in
            // the default locale's decimal style.
            time.time.format(
                DateTimeFormatter.ofPattern("hh:mm").withDecimalStyle(
                    DecimalStyle.of(Locale.getDefault())
                )
            )
        }
    )

    // Visibility is set on both branches, so the label always follows the setting read for this
    // call.
    if (is24Format){
        setViewVisibility(
            getPrayerTimeFormatId(time.name),
            View.GONE
        )
    }
    else{
        setViewVisibility(
            getPrayerTimeFormatId(time.name),
            View.VISIBLE
        )
        // Pattern "a" yields only the day period, e.g. "PM" for 13:05, in the default locale.
        setTextViewText( getPrayerTimeFormatId(time.name),
            time.time.format(
            DateTimeFormatter.ofPattern("a").withDecimalStyle(
                DecimalStyle.of(Locale.getDefault())
            )
        )
        )
    }
}

/**
 * Returns [Int] id that need to give to [RemoteViews.setTextViewText] as parameter
 */
fun getPrayerNameId(timeName: TimeNames) : Int{
    // Any name outside defaultTimes throws a NullPointerException; there is no fallback id.
    return when(timeName){
        TimeNames.FAJR -> R.id.fajrName
        TimeNames.SUNRISE -> R.id.sunriseName
        TimeNames.DHUHR-> R.id.dhuhrName
        TimeNames.ASR -> R.id.asrName
        TimeNames.MAGHRIB -> R.id.maghribName
        TimeNames.ISHA -> R.id.ishaName
        else -> throw NullPointerException("getPrayerNameId not found timeName = $timeName")
    }
}

/**
 * Id of the AM/PM label; only setPrayer uses it.
 */
private fun getPrayerTimeFormatId(names: TimeNames) : Int{
    return when(names){
        TimeNames.FAJR -> R.id.fajrTimeFormat
        TimeNames.SUNRISE -> R.id.sunriseTimeFormat
        TimeNames.DHUHR-> R.id.dhuhrTimeFormat
        TimeNames.ASR -> R.id.asrTimeFormat
        TimeNames.MAGHRIB -> R.id.maghribTimeFormat
        TimeNames.ISHA -> R.id.ishaTimeFormat
        else -> throw NullPointerException("getPrayerTimeFormatId not found timeName = $names")
    }
}
/**
 * Returns [Int] id that need to give to [RemoteViews.setTextViewText] as parameter
 */
fun getPrayerTimeId(timeName: TimeNames) : Int{
    // Id of the view that holds the hh:mm or 24-hour time text.
    return when(timeName){
        TimeNames.FAJR -> R.id.fajrTime
        TimeNames.SUNRISE -> R.id.sunriseTime
        TimeNames.DHUHR-> R.id.dhuhrTime
        TimeNames.ASR -> R.id.asrTime
        TimeNames.MAGHRIB -> R.id.maghribTime
        TimeNames.ISHA -> R.id.ishaTime
        else -> throw NullPointerException("getPrayerTimeId not found timeName = $timeName")
    }
}
