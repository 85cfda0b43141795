/*
 * Pairs azan times and nullable iqama times with the next time, an optional place and an update
 * flag.
 */
package ru.galrivio.prayertimes.api.models

data class TimesAndNextTimeResult(
    val azans: List<TimeModel>,
    val iqamas: List<TimeModel>?,
    val nextTime: NextTimeModel,
    val place: String? = null,
    val automaticUpdateLocations: Boolean,
)
