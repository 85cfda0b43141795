/*
 * Serializable pair of a notification type and an optional uri that defaults to null.
 */
package ru.galrivio.prayertimes.internal.notifications

import kotlinx.serialization.Serializable
import unnamed.InternalAapi

@Serializable
@InternalAapi
data class TimeNotificationParam(

    var type: TimeNotificationType,

    var uri: String? = null

)
