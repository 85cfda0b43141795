/*
 * Pairs one LocalDate with its list of TimeModel entries.
 */
package ru.galrivio.prayertimes.api.models

import java.time.LocalDate

data class TimesByIntervalModel(
    val date: LocalDate,
    val times: List<TimeModel>,
)
