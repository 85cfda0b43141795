/*
 * Maps interval models to UI rows in input order. Each row gets the day number from the package's
 * format helper and a flag for the current system-clock date. Its times are sorted ascending by
 * time, then formatted with the injected TimeConverter.
 */
package app.prayertimes

import app.time.TimeConverter
import utils.formatTime
import prayer.schedule.TimeUIModel
import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimesByIntervalModel
import java.time.LocalDate

class PrayerTimesMapper(
    private val timeFormatter: TimeConverter
) : ScheduleUiMapper {
    override fun mapToUi(list: List<TimesByIntervalModel>): List<TimeUIModel> {
        return list.map { times ->
            TimeUIModel(
                day = format(times.date.dayOfMonth),
                times = mapTimes(times.times),
                isToday = times.date.isEqual(LocalDate.now())
            )
        }
    }

    private fun mapTimes(times: List<TimeModel>): List<String> {
        return times.toList().sortedBy { it.time }.map { formatTime(timeFormatter, it.time) }
    }
}
