/*
 * Serializable pairing of a notification type with an optional URI, null by default.
 */
package ru.galrivio.prayertimes.internal.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TimeNotificationParam(
    var type: TimeNotificationType,
    var uri: String? = null
)
