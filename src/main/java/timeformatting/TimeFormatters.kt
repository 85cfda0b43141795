package timeformatting

import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

/** Hours and minutes on the 24-hour clock, in the digits of the default locale. */
fun timeFormatter24(): DateTimeFormatter =
    DateTimeFormatter.ofPattern("HH:mm").withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
