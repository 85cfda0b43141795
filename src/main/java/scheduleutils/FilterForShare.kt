package scheduleutils

import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesByIntervalModel

/** The six columns of the shared table, in their order. */
private val shareTimes = listOf(
    TimeNames.FAJR, TimeNames.SUNRISE, TimeNames.DHUHR, TimeNames.ASR, TimeNames.MAGHRIB, TimeNames.ISHA
)

/** Each day with only the shared table's times, in the order of its columns. */
fun List<TimesByIntervalModel>.filterForShare(): List<TimesByIntervalModel> = map { day ->
    day.copy(times = shareTimes.mapNotNull { name -> day.times.firstOrNull { it.name == name } })
}
