/*
 * Helpers that reduce visibility flags to the names marked shown and order time models by a fixed
 * daily sequence from IMSAK to QIYAM.
 */
package ru.galrivio.prayertimes.internal.data.util

import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimeNames

internal fun List<Pair<TimeNames, Boolean>>.filterShowTimes(): List<TimeNames> =
  filter { it.second }.map { it.first }

/**
 * Each name gets a distinct rank from 1 to 14, and the when has no else branch, so any new name
 * must be ranked here.
 */
internal fun TimeNames.selectorByTimeName(): Int = when (this) {
  TimeNames.IMSAK -> 1
  TimeNames.FAJR -> 2
  TimeNames.SUNRISE -> 3
  TimeNames.DUHA -> 4
  TimeNames.AL_DAWHA_AL_KUBRĀ -> 5
  TimeNames.ZENITH -> 6
  TimeNames.DHUHR -> 7
  TimeNames.ASR -> 8
  TimeNames.KARĀHAH -> 9
  TimeNames.SUNSET -> 10
  TimeNames.MAGHRIB -> 11
  TimeNames.ISHA -> 12
  TimeNames.MIDNIGHT -> 13
  TimeNames.QIYAM -> 14
}

/**
 * sortedBy is stable, so models with equal names keep their input order.
 */
internal fun List<TimeModel>.sortByTimeName(): List<TimeModel> =
  sortedBy<TimeModel, Int>(selector = { it.name.selectorByTimeName() })
