package app.prayertimes

import prayer.schedule.TimeUIModel
import ru.galrivio.prayertimes.api.models.TimesByIntervalModel

/** Turns a month's times into the schedule's display rows. */
interface ScheduleUiMapper {
    fun mapToUi(list: List<TimesByIntervalModel>): List<TimeUIModel>
}
