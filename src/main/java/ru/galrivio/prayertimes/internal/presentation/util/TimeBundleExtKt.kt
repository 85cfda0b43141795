/*
 * Reads the fields of a time-notification Bundle and turns them into display strings. title and
 * subtitle branch first on variant() and then on timeName(), taking their text from string
 * resources. The value getters require SOUND, TIME, TIME_NAME and VARIANT to be present and of the
 * right type, whereas contentIntent and iconRes have nullable results.
 */
package ru.galrivio.prayertimes.internal.presentation.util

import android.app.PendingIntent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.time.ZonedDateTime

import ru.galrivio.prayertimes.R
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedNotificationString
import ru.galrivio.prayertimes.internal.domain.model.TimeNotificationVariant

/**
 * Returns null when the key is absent.
 */
fun Bundle.contentIntent(): PendingIntent? = parcelable("CONTENT_INTENT")

fun Bundle.iconRes(): Int? = runCatching { getInt("ICON_RES") }.getOrNull()

@Suppress("DEPRECATION")
fun Bundle.sound(): NotificationSound =
    if (Build.VERSION.SDK_INT >= 33) {
        // On API 33 and above, a missing key fails in requireNotNull with
        // IllegalArgumentException; below that, casting null to the non-null type throws
        // NullPointerException.
        requireNotNull(getParcelable("SOUND", NotificationSound::class.java))
    } else {
        getParcelable<Parcelable>("SOUND") as NotificationSound
    }

fun Bundle.subtitle(resources: Resources): String? {
    val timeName = timeName()

    // Preparation notices have no subtitle; for the time itself, only the five prayers get one,
    // and Fajr uses its own string.
    return when (variant()) {
        TimeNotificationVariant.PREPARE_TIME -> null
        TimeNotificationVariant.TIME -> {
            return when (timeName) {
                TimeNames.MIDNIGHT, TimeNames.QIYAM, TimeNames.IMSAK, TimeNames.SUNRISE, TimeNames.SUNSET, TimeNames.DUHA, TimeNames.AL_DAWHA_AL_KUBRĀ, TimeNames.ZENITH, TimeNames.KARĀHAH -> null
                TimeNames.FAJR -> resources.getString(R.string.notifyFajrPrayerSubTitle)
                TimeNames.DHUHR, TimeNames.ASR, TimeNames.MAGHRIB, TimeNames.ISHA -> resources.getString(R.string.notifyPrayersSubTitle)
            }
        }
    }
}

@Suppress("DEPRECATION")
fun Bundle.time(): ZonedDateTime =
    if (Build.VERSION.SDK_INT >= 33) {
        requireNotNull(getSerializable("TIME", ZonedDateTime::class.java))
    } else {
        getSerializable("TIME") as ZonedDateTime
    }

@Suppress("DEPRECATION")
fun Bundle.timeName(): TimeNames =
    if (Build.VERSION.SDK_INT >= 33) {
        requireNotNull(getSerializable("TIME_NAME", TimeNames::class.java))
    } else {
        getSerializable("TIME_NAME") as TimeNames
    }

fun Bundle.title(resources: Resources): String {
    val timeName = timeName()

    return when (variant()) {
        TimeNotificationVariant.PREPARE_TIME -> {
            // This is the offset in minutes before the time. getInt returns 0 for a missing key,
            // so 0 is treated as absent and throws.
            val offset = getInt("OFFSET")
            // Example: 45 uses the minutes string with 45, while 90 uses the hour string with 90 /
            // 60 = 1, dropping the remainder.
            return when {
                offset == 0 -> throw NullPointerException("Time notification param: Offset is null")
                offset < 60 -> resources.getString(
                    R.string.s_in_d_minutes,
                    timeName.localizedNotificationString(resources),
                    offset
                )
                else -> resources.getString(
                    R.string.s_in_d_hour,
                    timeName.localizedNotificationString(resources),
                    offset / 60
                )
            }
        }
        TimeNotificationVariant.TIME -> {
            // Imsak, sunrise and sunset use dedicated titles, and every other name uses its
            // localized notification string.
            return when (timeName) {
                TimeNames.MIDNIGHT, TimeNames.FAJR, TimeNames.DHUHR, TimeNames.ASR, TimeNames.MAGHRIB, TimeNames.ISHA, TimeNames.DUHA, TimeNames.AL_DAWHA_AL_KUBRĀ, TimeNames.ZENITH, TimeNames.KARĀHAH, TimeNames.QIYAM -> timeName.localizedNotificationString(resources)
                TimeNames.IMSAK -> resources.getString(R.string.imsakNotifyTitle)
                TimeNames.SUNRISE -> resources.getString(R.string.sunrise)
                TimeNames.SUNSET -> resources.getString(R.string.sunset)
            }
        }
    }
}

@Suppress("DEPRECATION")
fun Bundle.variant(): TimeNotificationVariant =
    if (Build.VERSION.SDK_INT >= 33) {
        // The same missing-value rule as sound() applies here.
        requireNotNull(getParcelable("VARIANT", TimeNotificationVariant::class.java))
    } else {
        getParcelable<Parcelable>("VARIANT") as TimeNotificationVariant
    }
