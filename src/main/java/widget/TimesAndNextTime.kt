/*
 * A second TimeResult2 variant, wrapping the same Result type as NextTime.
 */
package widget

import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult

data class TimesAndNextTime(val result: Result<TimesAndNextTimeResult>): TimeResult2
