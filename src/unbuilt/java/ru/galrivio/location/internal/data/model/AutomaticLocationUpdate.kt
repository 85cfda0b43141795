/*
 * Serializable record pairing a boolean value with a Long timestamp.
 */
package ru.galrivio.location.internal.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AutomaticLocationUpdate(
  val value: Boolean,
  val timestamp: Long,
)
