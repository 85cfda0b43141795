/*
 * Formats and parses money amounts as text and checks typed amount strings. Each call builds its
 * own NumberFormat. Parsing uses the same locale lookup as toAmount. getAmountDecimalSeparator
 * probes a given format to learn which separator it accepts.
 */
package app.amount

import calendar2.CurrencyCode
import language.Language as AppLanguage
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.ParseException

const val MAX_DOUBLE_LIMIT = 9999999.99

const val DOT = "."

const val COMMA = ","

const val ZERO = "0"

fun BigDecimal.toAmountCurrency(): String {
    val format = NumberFormat.getCurrencyInstance()
    format.currency = with(CurrencyCode) { CurrencyCode.RUB.currency() }
    // With zero minimum fraction digits, a whole amount prints with no fractional part.
    format.minimumFractionDigits = 0
    return format.format(this)
}

fun BigDecimal.toAmount(): String {
    val format = NumberFormat.getNumberInstance(AppLanguage.toLocale(AppLanguage.RUSSIAN))
    format.maximumFractionDigits = 2
    // UNNECESSARY makes format throw ArithmeticException when the value has more than two fraction
    // digits, so amounts must already be scaled to cents.
    format.roundingMode = RoundingMode.UNNECESSARY
    return format.format(this)
}

/**
 * Returns a BigDecimal despite the name, and parse throws ParseException when the string does not
 * start with a number.
 */
fun String.amountToDouble(): BigDecimal =
    BigDecimal(NumberFormat.getNumberInstance(AppLanguage.toLocale(AppLanguage.RUSSIAN)).parse(this).toString())

/**
 * The value is scaled to cents: 5.0 gives 500 % 100 = 0, so true; 5.25 gives 25, so false.
 */
fun Double.isInteger(): Boolean = this * 100 % 100 == 0.0

fun String.amountIsZero(): Boolean =
    this == "0${COMMA}0" || this == "0${COMMA}00" || this == "0${DOT}0" || this == "0${DOT}00"

fun String.isZero(): Boolean = this == ZERO

fun String.decimalIsZero(): Boolean = this == ZERO || this == ZERO + ZERO

fun String.isDecimalSeparator(): Boolean = this == DOT || this == COMMA

/**
 * Parses "1.5", then "1,5", and whichever yields exactly 1.5 names the separator; a format that
 * accepts neither gives null.
 */
fun getAmountDecimalSeparator(numberFormat: NumberFormat): String? {
    var value: Double? = null
    try {
        numberFormat.parse("1$DOT" + "5")?.let { value = it.toDouble() }
    } catch (e: ParseException) {
    }
    if (value == 1.5) {
        return DOT
    }
    try {
        numberFormat.parse("1$COMMA" + "5")?.let { value = it.toDouble() }
    } catch (e: ParseException) {
    }
    if (value == 1.5) {
        return COMMA
    }
    return null
}
