/*
 * Names the daily time points and maps each one to and from its text value, a string resource, a
 * fard flag and a localized label. Each constant uses the same text for its serial name and its
 * value property, so JSON and getByValue accept the same keys. The helpers are extension functions
 * inside the companion, so Kotlin callers must import them from TimeNames.Companion. Every helper
 * except getByValue is a when with no else branch, so adding a constant stops those helpers from
 * compiling until they handle it.
 */
package ru.galrivio.prayertimes.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import android.content.res.Resources

import androidx.annotation.Keep

import ru.galrivio.prayertimes.R.string

/**
 * Keep stops shrinking tools from renaming or removing the constants, and each SerialName fixes
 * the JSON text regardless of the Kotlin constant name.
 */
@Serializable
@Keep
enum class TimeNames(val value: String) {
    @SerialName("Imsak")
    IMSAK("Imsak"),
    @SerialName("Fajr")
    FAJR("Fajr"),
    @SerialName("Sunrise")
    SUNRISE("Sunrise"),
    @SerialName("Duha")
    DUHA("Duha"),
    /**
     * The serial text contains accented letters, so incoming JSON must match these exact
     * characters or decoding fails.
     */
    @SerialName("AlḌaḥwaAlKubrā")
    AL_DAWHA_AL_KUBRĀ("AlḌaḥwaAlKubrā"),
    @SerialName("Zenith")
    ZENITH("Zenith"),
    @SerialName("Dhuhr")
    DHUHR("Dhuhr"),
    @SerialName("Asr")
    ASR("Asr"),
    @SerialName("Karāhah")
    KARĀHAH("Karāhah"),
    @SerialName("Sunset")
    SUNSET("Sunset"),
    @SerialName("Maghrib")
    MAGHRIB("Maghrib"),
    @SerialName("Isha")
    ISHA("Isha"),
    @SerialName("Midnight")
    MIDNIGHT("Midnight"),
    @SerialName("Qiyam")
    QIYAM("Qiyam");

    companion object {
        /**
         * Matches the exact, case-sensitive text, so "Asr" gives ASR while "asr" or an unknown
         * string gives null. A new constant needs its own branch here, because the else branch
         * would otherwise return null for it.
         */
        fun getByValue(value: String): TimeNames? {
            return when (value) {
                IMSAK.value -> IMSAK
                FAJR.value -> FAJR
                SUNRISE.value -> SUNRISE
                DUHA.value -> DUHA
                AL_DAWHA_AL_KUBRĀ.value -> AL_DAWHA_AL_KUBRĀ
                ZENITH.value -> ZENITH
                DHUHR.value -> DHUHR
                ASR.value -> ASR
                KARĀHAH.value -> KARĀHAH
                SUNSET.value -> SUNSET
                MAGHRIB.value -> MAGHRIB
                ISHA.value -> ISHA
                MIDNIGHT.value -> MIDNIGHT
                QIYAM.value -> QIYAM
                else -> null
            }
        }

        /**
         * Gives the resource id of the short display name, which is the same id that
         * localizedString resolves through Resources.
         */
        fun TimeNames.getResId(): Int {
            return when (this) {
                IMSAK -> string.imsak
                FAJR -> string.fajr
                SUNRISE -> string.sunrise
                DUHA -> string.duha
                AL_DAWHA_AL_KUBRĀ -> string.alḌaḥwaAlKubrā
                ZENITH -> string.zenith
                DHUHR -> string.dhuhr
                ASR -> string.asr
                KARĀHAH -> string.karāhah
                SUNSET -> string.sunset
                MAGHRIB -> string.maghrib
                ISHA -> string.isha
                MIDNIGHT -> string.midnight
                QIYAM -> string.qiyam
            }
        }

        /**
         * Returns true only for FAJR, DHUHR, ASR, MAGHRIB and ISHA, which are five of the fourteen
         * constants.
         */
        fun TimeNames.isFard(): Boolean {
            return when (this) {
                IMSAK -> false
                FAJR -> true
                SUNRISE -> false
                DUHA -> false
                AL_DAWHA_AL_KUBRĀ -> false
                ZENITH -> false
                DHUHR -> true
                ASR -> true
                KARĀHAH -> false
                SUNSET -> false
                MAGHRIB -> true
                ISHA -> true
                MIDNIGHT -> false
                QIYAM -> false
            }
        }

        /**
         * JvmStatic also makes this a static method on TimeNames for Java callers, with the
         * constant passed as the first argument.
         */
        @JvmStatic
        fun TimeNames.localizedNotificationString(resources: Resources): String {
            return when (this) {
                // Only IMSAK uses a separate notification title resource; every other constant
                // uses the same string as localizedString.
                TimeNames.IMSAK -> resources.getString(string.imsakNotifyTitle)
                TimeNames.FAJR -> resources.getString(string.fajr)
                TimeNames.SUNRISE -> resources.getString(string.sunrise)
                TimeNames.DUHA -> resources.getString(string.duha)
                TimeNames.AL_DAWHA_AL_KUBRĀ -> resources.getString(string.alḌaḥwaAlKubrā)
                TimeNames.ZENITH -> resources.getString(string.zenith)
                TimeNames.DHUHR -> resources.getString(string.dhuhr)
                TimeNames.ASR -> resources.getString(string.asr)
                TimeNames.KARĀHAH -> resources.getString(string.karāhah)
                TimeNames.SUNSET -> resources.getString(string.sunset)
                TimeNames.MAGHRIB -> resources.getString(string.maghrib)
                TimeNames.ISHA -> resources.getString(string.isha)
                TimeNames.MIDNIGHT -> resources.getString(string.midnight)
                TimeNames.QIYAM -> resources.getString(string.qiyam)
            }
        }

        @JvmStatic
        fun TimeNames.localizedString(resources: Resources): String {
            return when (this) {
                TimeNames.IMSAK -> resources.getString(string.imsak)
                TimeNames.FAJR -> resources.getString(string.fajr)
                TimeNames.SUNRISE -> resources.getString(string.sunrise)
                TimeNames.DUHA -> resources.getString(string.duha)
                TimeNames.AL_DAWHA_AL_KUBRĀ -> resources.getString(string.alḌaḥwaAlKubrā)
                TimeNames.ZENITH -> resources.getString(string.zenith)
                TimeNames.DHUHR -> resources.getString(string.dhuhr)
                TimeNames.ASR -> resources.getString(string.asr)
                TimeNames.KARĀHAH -> resources.getString(string.karāhah)
                TimeNames.SUNSET -> resources.getString(string.sunset)
                TimeNames.MAGHRIB -> resources.getString(string.maghrib)
                TimeNames.ISHA -> resources.getString(string.isha)
                TimeNames.MIDNIGHT -> resources.getString(string.midnight)
                TimeNames.QIYAM -> resources.getString(string.qiyam)
            }
        }
    }
}
