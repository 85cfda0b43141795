package util

import java.time.format.DateTimeFormatter

/**
 * A formatter of [pattern] in the default locale.
 */
fun datePatternFormatter(pattern: String): DateTimeFormatter = DateTimeFormatter.ofPattern(pattern)
