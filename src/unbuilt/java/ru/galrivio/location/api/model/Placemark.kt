/*
 * Holds a serializable resolved place: coordinates, time zone, optional region and per-language
 * names keyed by locale tag, plus the fix time. Derived getters turn it into an Android Location
 * and pick the names that match the device's default locale. systemLocale is the shared lookup
 * that both hasLocalityName and localeName build on, and localeName falls back to the English
 * entry. getTimeZone swaps the stored zone for two listed ids after a cutoff date.
 */
package ru.galrivio.location.api.model

import android.location.Location
import android.os.SystemClock
import java.time.Instant
import java.time.LocalDate
import java.time.Month
import java.time.ZoneId
import java.util.Locale
import kotlin.math.max
import kotlinx.serialization.Serializable
import ru.galrivio.location.internal.data.storage.serializer.InstantSerializer
import ru.galrivio.location.internal.data.storage.serializer.ZoneIdSerializer

@Serializable
data class Placemark
(
    val countryCode: String? = null,
    val coordinates: Coordinates,
    @Serializable(with = ZoneIdSerializer::class)
    val timeZone: ZoneId = ZoneId.systemDefault(),
    val region: Region? = null,

    val locales: Map<String, PlacemarkLocale> = emptyMap(),
    @Serializable(with = InstantSerializer::class)
    val timestamp: Instant
)
{
    companion object
    {
        const val EN = "en"
    }

    val enLocale: PlacemarkLocale?
        get() = locales[EN]

    val location: Location
        get()
        {
            // Clamps pre-epoch timestamps to 0 so that Location.time is never negative.
            val locationTimeMillis = max(timestamp.toEpochMilli(), 0L)
            // This is the age of the fix. For example, a timestamp 10 s old gives 10000 ms, which
            // moves elapsedRealtimeNanos back by 10^10 ns.
            val timeLapsedMillis = System.currentTimeMillis() - locationTimeMillis

            return Location("location").apply {
                latitude = coordinates.latitude
                longitude = coordinates.longitude
                altitude = coordinates.altitude ?: 0.0
                time = locationTimeMillis

                // Move the elapsed-realtime stamp back by the age of the fix, never below zero.
                elapsedRealtimeNanos = max(
                    0L,
                    SystemClock.elapsedRealtimeNanos() - timeLapsedMillis * 1000_000L
                )
            }
        }

    val hasLocalityName: String
        get()
            = when
    {
        countryCode == null -> "Empty"

        // With more than two locales only name is checked. The result is the string "true" or
        // "false", or "Empty" when countryCode is null.
        locales.size > 2 -> "${systemLocale?.name != null}"

        else -> "${systemLocale?.locality != null || systemLocale?.subLocality != null}"
    }

    fun getTimeZone(date: LocalDate = LocalDate.now()): ZoneId
    {
        val march2024 = LocalDate.of(2024, Month.MARCH, 1)

        // Returns fixed UTC+5 only for these ids and for dates strictly after the cutoff.
        // Otherwise the stored timeZone is returned unchanged.
        return when (timeZone.id in listOf("Asia/Almaty", "Asia/Qostanay")
                && date.isAfter(march2024))
        {
            true -> ZoneId.of("UTC+5")
            false -> timeZone
        }
    }

    val systemLocale: PlacemarkLocale?
        get()
        {
            val locale = Locale.getDefault()

            // Tries the most specific key first: for example sr-Latn-RS, then sr-Latn, sr-RS and
            // sr. Returns null if none of them match.
            val languageLocale = locales[locale.toLanguageTag()]
                ?: locale.script
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let { script -> locales["${locale.language}-$script"] }
                ?: locale.country
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let { country -> locales["${locale.language}-${country}"] }
                ?: locales[locale.language]

            return languageLocale
        }

    val localeName: String?
        get()
            = (systemLocale ?: enLocale)?.let {
                // The first non-null field wins, in order from name down to administrativeArea.
                it.name
                    ?: it.locality
                    ?: it.subLocality
                    ?: it.subAdministrativeArea
                    ?: it.administrativeArea
            }
}
