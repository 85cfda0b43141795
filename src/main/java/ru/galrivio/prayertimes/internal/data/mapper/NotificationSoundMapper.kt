/*
 * Converts notification sound records from the data layer into domain objects. Each record is
 * copied field by field, its type string goes through a fixed string-to-enum table, and its
 * address is either an android.resource URI built from a raw resource id or the record's own url.
 */
package ru.galrivio.prayertimes.internal.data.mapper

import android.net.Uri
import ru.galrivio.prayertimes.R
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.NotificationSoundType
import ru.galrivio.prayertimes.internal.data.model.NotificationSoundDTO

/**
 * Keeps the list's order and size. One unrecognised type string makes the whole call throw, so no
 * partial list is returned.
 */
fun List<NotificationSoundDTO>.toDomain(): List<NotificationSound> =
    map { dto ->
        NotificationSound(
            id = dto.id,
            name = dto.name,
            type = dto.type.mapType(),
            countryCode = dto.countryCode,
            detail = dto.detail,
            fajrTimeRange = dto.fajrTimeRange,
            uri = dto.mapUri(),
        )
    }

/**
 * Matching is exact and case-sensitive: "Azan" becomes Adhan, while "azan" or any unlisted value
 * throws ClassNotFoundException.
 */
private fun String.mapType(): NotificationSoundType = when (this) {
    "Azan" -> NotificationSoundType.Adhan
    "Alarm" -> NotificationSoundType.Alarm
    "Silent" -> NotificationSoundType.Silent
    "Default" -> NotificationSoundType.Default
    "Disabled" -> NotificationSoundType.Disabled
    else -> throw ClassNotFoundException("Not found notification sound type $this")
}

// Bundled sounds point to raw resources; all others use the remote url.
private fun NotificationSoundDTO.mapUri(): String? = when (id) {
    "Default" -> Uri.Builder()
        .scheme("android.resource")
        .path(R.raw.nota.toString())
        .build()
        .toString()
    "Long_Sonar" -> Uri.Builder()
        .scheme("android.resource")
        .path(R.raw.sonar.toString())
        .build()
        .toString()
    "Mishary_Rashid_Alafasy" -> Uri.Builder()
        .scheme("android.resource")
        .path(R.raw.mishary_rashid_fajr.toString())
        .build()
        .toString()
    "Muhammad-Nabi" -> Uri.Builder()
        .scheme("android.resource")
        .path(R.raw.muhammad_nabi_fajr.toString())
        .build()
        .toString()
    else -> url
}
