/*
 * Turns sound DTOs into domain NotificationSound objects, one per element and in the same order,
 * converting the raw type string through a private lookup.
 */
package ru.galrivio.prayertimes.internal.notifications.mapper

import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.NotificationSoundType
import ru.galrivio.prayertimes.internal.notifications.model.NotificationSoundDTO

/**
 * The match is exact and case-sensitive: "Azan" yields Adhan, and any unlisted string throws
 * ClassNotFoundException, which fails the whole list mapping.
 */
private fun String.mapType(): NotificationSoundType {
    return when (this) {
        "Silent" -> NotificationSoundType.Silent
        "Default" -> NotificationSoundType.Default
        "Azan" -> NotificationSoundType.Adhan
        "Alarm" -> NotificationSoundType.Alarm
        "Disabled" -> NotificationSoundType.Disabled
        else -> throw ClassNotFoundException("Not found notification sound type $this")
    }
}

fun List<NotificationSoundDTO>.toDomain(): List<NotificationSound> = this.map {
    // The item is built first without passing url, so its own isLocal value decides whether the
    // DTO url is copied in.
    var item = NotificationSound(
        id = it.id,
        name = it.name,
        type = it.type.mapType(),
        countryCode = it.countryCode,
        detail = it.detail,
        fajrTimeRange = it.fajrTimeRange
    )
    // Only remote sounds carry a download url
    if (!item.isLocal) item = item.copy(url = it.url)
    return@map item
}
