/*
 * Gives epoch milliseconds for a ZonedDateTime, truncated to whole seconds.
 */
package ru.galrivio.prayertimes.internal.data.util

import java.time.ZonedDateTime

fun ZonedDateTime.toEpochMilli() =
  toEpochSecond() * 1000
