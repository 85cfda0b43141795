/*
 * Pairs a times-and-next-time result with the list of time names to show, compared by value.
 */
package islam.galrivio.prayertimewidget.internal.mvi

import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult

internal data class PrayerTimeWidgetDomainModel(
    val timesAndNextTime: TimesAndNextTimeResult,
    val showTimes: List<TimeNames>,
)
