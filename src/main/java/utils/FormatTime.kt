package utils

import app.dates.DateComparator
import app.time.TimeConverter
import app.time.TimeConverterImpl
import java.time.ZonedDateTime
import timeformatting.timeFormatter24

fun formatTime(formatter: TimeConverter, time: ZonedDateTime): String {
    // Throws ClassCastException for any formatter that is not a TimeConverterImpl.
    val clockFormatter = formatter as TimeConverterImpl
    return if (clockFormatter.use24Hour) {
        time.format(timeFormatter24())
    } else {
        time.format(DateComparator.timeFormatter12Hour())
    }
}
