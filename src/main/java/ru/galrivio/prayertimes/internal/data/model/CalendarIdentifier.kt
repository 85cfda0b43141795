package ru.galrivio.prayertimes.internal.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Calendar in which the range keys of PrayerParams.dynamicParams are written: Gregorian "M/d-M/d"
 * or Hijri (Umm al-Qura) month numbers "m-m".
 */
@Keep
@Serializable
enum class CalendarIdentifier {
    GREGORIAN,
    ISLAMIC_UMM_AL_QURA
}
