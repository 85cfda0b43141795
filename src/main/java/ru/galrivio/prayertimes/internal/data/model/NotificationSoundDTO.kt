/*
 * Carries one notification sound's fields as Gson maps them from JSON; only id, name and type are
 * declared non-null.
 */
package ru.galrivio.prayertimes.internal.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * b_2 is Gson's SerializedName under an alias, and each JSON key here equals its property name.
 */
data class NotificationSoundDTO(
    @b_2("id") val id: String,
    @b_2("name") val name: Map<String, String>,
    @b_2("type") val type: String,
    @b_2("countryCode") val countryCode: String?,
    @b_2("detail") val detail: Map<String, String>?,
    @b_2("fajrTimeRange") val fajrTimeRange: List<Double>?,
    @b_2("notificationDuration") val notificationDuration: Double?,
    @b_2("url") val url: String?,
)
