/*
 * Shared timestamp pattern, such as 2024-01-31 13:05:09 in 24-hour time.
 */
package app.prefs

import java.time.format.DateTimeFormatter

object TimestampFormat {

    val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
}
