/*
 * Holds one notification sound record with each field annotated by oe6 using a string equal to its
 * property name. Only id, name and type are non-nullable.
 */
package ru.galrivio.prayertimes.internal.notifications.model

import unnamed.oe6

data class NotificationSoundDTO(
    @field:oe6("id")
    val id: String,

    @field:oe6("name")
    val name: Map<String, String>,

    @field:oe6("type")
    val type: String,

    @field:oe6("countryCode")
    val countryCode: String?,

    @field:oe6("detail")
    val detail: Map<String, String>?,

    @field:oe6("fajrTimeRange")
    val fajrTimeRange: List<Double>?,

    @field:oe6("notificationDuration")
    val notificationDuration: Double?,

    @field:oe6("url")
    val url: String?
)
