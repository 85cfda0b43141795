/*
 * Extension functions that read the extras of a prayer-time notification Bundle back into typed
 * values and build the notification's icon, title and subtitle from them. Typed getters are used
 * from API 33 (TIRAMISU) and deprecated casts below it. In either case a missing required entry
 * throws rather than giving a default. title and subtitle both read TIME_NAME and VARIANT through
 * timeName() and variant(), so those entries must be present before either is called.
 */
package ru.galrivio.prayertimes.internal.notifications.presentation.util

import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import java.time.ZonedDateTime
import ru.galrivio.prayertimes.R
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.notifications.model.TimeNotificationVariant
import unnamed.Logger

/**
 * The SOUND entry is required. On API 33+ requireNotNull throws IllegalArgumentException when it
 * is absent, and on older versions the cast to a non-null type fails instead.
 */
internal fun Bundle.sound(): NotificationSound {
    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireNotNull(getParcelable("SOUND", NotificationSound::class.java))
    } else {
        @Suppress("DEPRECATION")
        getParcelable("SOUND") as NotificationSound
    }
    return result
}

internal fun Bundle.offset(): Int {
    // containsKey tells an absent entry, which throws, apart from a stored 0, which is returned.
    val result = if (containsKey("OFFSET")) {
        getInt("OFFSET", 0)
    } else {
        throw IllegalArgumentException("Can not find OFFSET")
    }
    return result
}

internal fun Bundle.requestCode(): Int {
    // Same rule as offset(): an absent entry throws, and a stored 0 is a valid code.
    val result = if (containsKey("REQUEST_CODE")) {
        getInt("REQUEST_CODE", 0)
    } else {
        throw IllegalArgumentException("Can not find REQUEST_CODE")
    }
    return result
}

internal fun Bundle.time(): ZonedDateTime {
    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireNotNull(getSerializable("TIME", ZonedDateTime::class.java))
    } else {
        @Suppress("DEPRECATION")
        getSerializable("TIME") as ZonedDateTime
    }
    return result
}

/**
 * Unlike the other readers, this entry is optional: both branches return null when CONTENT_INTENT
 * is missing.
 */
internal fun Bundle.contentIntent(): PendingIntent? {
    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable("CONTENT_INTENT", PendingIntent::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable("CONTENT_INTENT") as PendingIntent?
    }
    return result
}

internal fun Bundle.timeName(): TimeNames {
    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireNotNull(getSerializable("TIME_NAME", TimeNames::class.java))
    } else {
        @Suppress("DEPRECATION")
        getSerializable("TIME_NAME") as TimeNames
    }
    return result
}

internal fun Bundle.variant(): TimeNotificationVariant {
    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireNotNull(getParcelable("VARIANT", TimeNotificationVariant::class.java))
    } else {
        @Suppress("DEPRECATION")
        getParcelable("VARIANT") as TimeNotificationVariant
    }
    return result
}

/**
 * getIdentifier returns 0 when no drawable of that name exists in the app package, so an empty,
 * missing or unknown ICON_NAME falls through to logging and the fallback drawable.
 */
internal fun Bundle.iconRes(context: Context): Int {
    val iconName = getString("ICON_NAME")
    if (!iconName.isNullOrEmpty()) {
        val resourceId = context.resources.getIdentifier(
            iconName,
            "drawable",
            context.packageName,
        )
        if (resourceId != 0) {
            return resourceId
        }
    }
    Logger.log(
        { "NotificationShowService can not get icon identifier by iconName=$iconName" },
        "ru.galrivio.prayertimes/TimeBundleExt.kt",
        117,
    )
    return R.drawable.icon_notification_fallback
}

internal fun Bundle.subtitle(resources: Resources): String? {
    val timeName = timeName()
    // Only the TIME variant has a subtitle. FAJR gets its own string, and DHUHR, ASR, MAGHRIB and
    // ISHA share one. Any other name, or the PREPARE_TIME variant, gives null.
    return when (variant()) {
        TimeNotificationVariant.TIME -> when (timeName) {
            TimeNames.FAJR -> resources.getString(R.string.notifyFajrPrayerSubTitle)
            TimeNames.DHUHR,
            TimeNames.ASR,
            TimeNames.MAGHRIB,
            TimeNames.ISHA -> resources.getString(R.string.notifyPrayersSubTitle)

            else -> null
        }

        TimeNotificationVariant.PREPARE_TIME -> null
    }
}

internal fun Bundle.title(context: Context): String {
    val timeName = timeName()
    return when (variant()) {
        TimeNotificationVariant.TIME -> with(TimeNames) { timeName.localized(context) }
        TimeNotificationVariant.PREPARE_TIME -> {
            // getInt without a default gives 0 for a missing key, so an absent OFFSET and a zero
            // OFFSET both reach the throw below. Values under 60 are shown as minutes, and larger
            // ones as whole hours by integer division: 45 gives 45 minutes, and 90 gives 1 hour.
            val offset = getInt("OFFSET")
            if (offset != 0) {
                if (offset < 60) {
                    context.getString(R.string.s_in_d_minutes, with(TimeNames) { timeName.localized(context) }, offset)
                } else {
                    context.getString(R.string.s_in_d_hour, with(TimeNames) { timeName.localized(context) }, offset / 60)
                }
            } else {
                throw NullPointerException("Time notification param: Offset is null")
            }
        }
    }
}
