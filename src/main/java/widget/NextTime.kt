/*
 * Wraps a Result of TimesAndNextTimeResult as one TimeResult2 variant.
 */
package widget

import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult

data class NextTime(val result: Result<TimesAndNextTimeResult>): TimeResult2
