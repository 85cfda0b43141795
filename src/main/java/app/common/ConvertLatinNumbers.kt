package app.common

import java.time.format.DecimalStyle
import java.util.Locale

/** The text with its digits 0-9 written in the default locale's digits. */
fun String.convertLatinNumbers(): String {
    val zero = DecimalStyle.of(Locale.getDefault()).zeroDigit
    return map { if (it in '0'..'9') zero + (it - '0') else it }.joinToString("")
}
