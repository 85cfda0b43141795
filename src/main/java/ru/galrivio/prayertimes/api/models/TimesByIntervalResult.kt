/*
 * Wraps a list of TimesByIntervalModel entries, each pairing a date with times.
 */
package ru.galrivio.prayertimes.api.models

data class TimesByIntervalResult(
    val times: List<TimesByIntervalModel>
)
