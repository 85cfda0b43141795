/*
 * Holds the upcoming azan or iqama time and its name.
 */
package ru.galrivio.prayertimes.api.models

import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

data class NextTimeModel(
    val name: TimeNames,
    val time: ZonedDateTime,
    val type: TimeType,
) {

    /**
     * Recomputed on each read from the local clock, ignoring time's zone; negative once that time
     * has passed.
     */
    val millsUntilNextTime: Long
        get() = ChronoUnit.MILLIS.between(LocalDateTime.now(), time.toLocalDateTime())

    enum class TimeType { AZAN, IQAMA }
}
