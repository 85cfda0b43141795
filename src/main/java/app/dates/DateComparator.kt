/*
 * Keeps one shared map of DateTimeFormatters keyed by pattern and by the default locale current at
 * each call.
 */
package app.dates

import java.time.format.DateTimeFormatter
import timeformatting.timeFormatter24
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/** Date formatters by pattern, in the default locale, each made once. */
object DateComparator {
    private val formatters = ConcurrentHashMap<Pair<String, Locale>, DateTimeFormatter>()

    /**
     * The locale is read on every call, so after the default locale changes the same pattern gets
     * a new formatter under a new key, and the old entry stays.
     */
    fun formatterFor(pattern: String): DateTimeFormatter =
        Locale.getDefault().let { locale ->
            formatters.getOrPut(pattern to locale) { DateTimeFormatter.ofPattern(pattern, locale) }
        }

    fun timeFormatter24Hour(): DateTimeFormatter = timeFormatter24()

    fun timeFormatter12Hour(): DateTimeFormatter = formatterFor("h:mm a")
}
