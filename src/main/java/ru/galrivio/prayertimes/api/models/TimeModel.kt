/*
 * Pairs a time name with its zoned time; the time can be reassigned in place.
 */
package ru.galrivio.prayertimes.api.models

import java.time.ZonedDateTime

data class TimeModel(
    val name: TimeNames,
    var time: ZonedDateTime,
)
