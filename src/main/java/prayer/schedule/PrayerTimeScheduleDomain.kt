/*
 * Groups the interval time records with the list of time names held for visibility, as immutable
 * values.
 */
package prayer.schedule

import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesByIntervalModel

data class PrayerTimeScheduleDomain(
    val times: List<TimesByIntervalModel>,
    val timesIsVisible: List<TimeNames>
)
