/*
 * Wraps a single list of TimeModel entries with no date attached.
 */
package ru.galrivio.prayertimes.api.models

data class TimesResult(
    val times: List<TimeModel>,
)
