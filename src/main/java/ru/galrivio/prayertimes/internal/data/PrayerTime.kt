package ru.galrivio.prayertimes.internal.data

import android.location.Location
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlin.math.roundToLong
import kotlin.math.sqrt
import ru.galrivio.prayertimes.api.models.Madhhab
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.data.model.DynamicParams
import ru.galrivio.prayertimes.internal.data.model.HigherLatitudeAdjustment
import ru.galrivio.prayertimes.internal.data.util.DMath

/**
 * Astronomical prayer-time engine.
 *
 * The sun's declination and the equation of time come from the date (the approximate solar
 * coordinates of the U.S. Naval Observatory). Each time is the moment the sun stands at a given
 * altitude before or after its transit:
 * - FAJR / ISHA: the sun fajrAngle / ishaAngle below the horizon, bounded by the higher-latitude
 *   rule; IMSAK is Fajr (FIXED_OFFSET: Fajr minus imsakMinutes when given);
 * - SUNRISE / SUNSET: the upper limb on the horizon (0.833 deg for refraction and the sun's radius,
 *   plus the dip of the horizon from the altitude);
 * - ZENITH: the transit; DHUHR: the transit, or dhuhrFixedTime ("H:m") when set;
 * - ASR: the shadow equal to the object's length (SHAFII) or twice it (HANAFI) plus the noon shadow,
 *   plus asrMinuteOffset minutes;
 * - MAGHRIB: sunset, or the sun maghribAngle below the horizon when that is set;
 * - DUHA: 20 minutes after sunrise; KARĀHAH: 20 minutes before sunset;
 * - AL_DAWHA_AL_KUBRĀ: the middle of Fajr..Maghrib; MIDNIGHT and QIYAM: the half and two thirds of
 *   the night from Maghrib to the next day's Fajr (the same rules the timetable branch uses).
 * The offsets (minutes by time name) are added last. Times are rounded to the minute.
 */
internal class PrayerTime {

    private val dMath = DMath()

    /** Times of one day in hours of universal time counted from 00:00 UTC of the date. */
    private class DayTimes(
        val fajr: Double,
        val sunrise: Double,
        val transit: Double,
        val asr: Double,
        val sunset: Double,
        val maghrib: Double,
        val isha: Double,
    )

    fun getTimes(
        location: Location,
        params: DynamicParams,
        date: LocalDate,
        zoneId: ZoneId,
    ): Map<TimeNames, ZonedDateTime> {
        val today = computeDay(location, params, date)
        val tomorrow = computeDay(location, params, date.plusDays(1))

        val midnightOfDate = date.atStartOfDay(ZoneOffset.UTC)
        fun at(hours: Double): ZonedDateTime =
            midnightOfDate.plusSeconds((hours * 3600).roundToLong()).withZoneSameInstant(zoneId)

        val fixedOffset = params.fixedOffset
        val imsak = if (params.higherLatitudeAdjustment == HigherLatitudeAdjustment.FIXED_OFFSET)
            today.fajr - (fixedOffset?.imsakMinutes ?: 0.0) / 60 else today.fajr
        val dhuhr = params.dhuhrFixedTime
            ?.let { ZonedDateTime.of(date, LocalTime.parse(it, DateTimeFormatter.ofPattern("H:m")), zoneId) }
            ?: at(today.transit)
        // The night runs from Maghrib to the next day's Fajr (24 hours later on this time scale).
        val night = tomorrow.fajr + 24 - today.maghrib

        val times = mapOf(
            TimeNames.IMSAK to at(imsak),
            TimeNames.FAJR to at(today.fajr),
            TimeNames.SUNRISE to at(today.sunrise),
            TimeNames.DUHA to at(today.sunrise + DUHA_AFTER_SUNRISE / 60),
            TimeNames.AL_DAWHA_AL_KUBRĀ to at((today.fajr + today.maghrib) / 2),
            TimeNames.ZENITH to at(today.transit),
            TimeNames.DHUHR to dhuhr,
            TimeNames.ASR to at(today.asr + (params.asrMinuteOffset ?: 0.0) / 60),
            TimeNames.KARĀHAH to at(today.sunset - KARAHAH_BEFORE_SUNSET / 60),
            TimeNames.SUNSET to at(today.sunset),
            TimeNames.MAGHRIB to at(today.maghrib),
            TimeNames.ISHA to at(today.isha),
            TimeNames.MIDNIGHT to at(today.maghrib + night / 2),
            TimeNames.QIYAM to at(today.maghrib + night * 2 / 3),
        )
        return times.mapValues { (name, time) ->
            val offset = params.offsets?.get(name) ?: 0.0
            roundToMinute(time.plusSeconds((offset * 60).roundToLong()))
        }
    }

    private fun roundToMinute(time: ZonedDateTime): ZonedDateTime {
        val truncated = time.withSecond(0).withNano(0)
        return if (time.second >= 30) truncated.plusMinutes(1) else truncated
    }

    private fun computeDay(location: Location, params: DynamicParams, date: LocalDate): DayTimes {
        val latitude = location.latitude
        val longitude = location.longitude
        val riseSetAltitude = -0.833 - 0.0347 * sqrt(location.altitude.coerceAtLeast(0.0))
        val asrFactor = if (params.juristicMethod == Madhhab.HANAFI) 2.0 else 1.0
        // Julian day of 00:00 UTC of the date.
        val julianDay = date.toEpochDay() + 2440587.5

        fun transit(hours: Double): Double = 12 - equationOfTime(julianDay + hours / 24) - longitude / 15

        // Hours from transit to the moment the sun's altitude is `altitude`; NaN if it never is.
        fun hourAngle(altitude: Double, hours: Double): Double {
            val declination = declination(julianDay + hours / 24)
            val cosH = (dMath.dsin(altitude) - dMath.dsin(latitude) * dMath.dsin(declination)) /
                (dMath.dcos(latitude) * dMath.dcos(declination))
            return dMath.darccos(cosH) / 15
        }

        fun asrAltitude(hours: Double): Double {
            val declination = declination(julianDay + hours / 24)
            return dMath.darccot(asrFactor + dMath.dtan(abs(latitude - declination)))
        }

        // First guesses in local solar hours, then two refinements at the found moments.
        var fajr = 5.0 - longitude / 15
        var sunrise = 6.0 - longitude / 15
        var noon = 12.0 - longitude / 15
        var asr = 13.0 - longitude / 15
        var sunset = 18.0 - longitude / 15
        var maghrib = 18.0 - longitude / 15
        var isha = 18.0 - longitude / 15
        repeat(2) {
            fajr = transit(fajr.orNoon(noon)) - hourAngle(-params.fajrAngle, fajr.orNoon(noon))
            sunrise = transit(sunrise) - hourAngle(riseSetAltitude, sunrise)
            noon = transit(noon)
            asr = transit(asr) + hourAngle(asrAltitude(asr), asr)
            sunset = transit(sunset) + hourAngle(riseSetAltitude, sunset)
            maghrib = params.maghribAngle
                ?.let { transit(maghrib.orNoon(noon)) + hourAngle(-it, maghrib.orNoon(noon)) }
                ?: sunset
            isha = transit(isha.orNoon(noon)) + hourAngle(-params.ishaAngle, isha.orNoon(noon))
        }

        // Higher-latitude rule, measured on the night from sunset to sunrise.
        val nightLength = 24 - (sunset - sunrise)
        when (params.higherLatitudeAdjustment) {
            HigherLatitudeAdjustment.FIXED_OFFSET -> {
                val config = params.fixedOffset ?: throw PrayerParamsError.MissingFixedOffsetConfig()
                fajr = sunrise - config.fajrMinutes / 60
                // With syncIshaWithFajr, Isha keeps after sunset the same interval Fajr keeps before
                // sunrise.
                val ishaMinutes = if (config.syncIshaWithFajr == true) config.fajrMinutes else config.ishaMinutes
                isha = sunset + ishaMinutes / 60
            }
            else -> {
                fun portion(angle: Double): Double = when (params.higherLatitudeAdjustment) {
                    HigherLatitudeAdjustment.MIDDLE_OF_THE_NIGHT -> nightLength / 2
                    HigherLatitudeAdjustment.ONE_SEVENTH -> nightLength / 7
                    else -> nightLength * angle / 60
                }
                val fajrPortion = portion(params.fajrAngle)
                if (fajr.isNaN() || sunrise - fajr > fajrPortion) fajr = sunrise - fajrPortion
                val ishaPortion = portion(params.ishaAngle)
                if (isha.isNaN() || isha - sunset > ishaPortion) isha = sunset + ishaPortion
                params.maghribAngle?.let {
                    val maghribPortion = portion(it)
                    if (maghrib.isNaN() || maghrib - sunset > maghribPortion) maghrib = sunset + maghribPortion
                }
            }
        }
        return DayTimes(fajr, sunrise, noon, asr, sunset, maghrib, isha)
    }

    // A time not found yet (NaN) is refined at noon instead.
    private fun Double.orNoon(noon: Double): Double = if (isNaN()) noon else this

    /** Declination of the sun in degrees at the given Julian day. */
    private fun declination(julianDay: Double): Double {
        val (eclipticLongitude, obliquity) = eclipticLongitudeAndObliquity(julianDay)
        return dMath.darcsin(dMath.dsin(obliquity) * dMath.dsin(eclipticLongitude))
    }

    /** Equation of time in hours (apparent minus mean solar time) at the given Julian day. */
    private fun equationOfTime(julianDay: Double): Double {
        val d = julianDay - 2451545.0
        val meanLongitude = dMath.fixAngle(280.459 + 0.98564736 * d)
        val (eclipticLongitude, obliquity) = eclipticLongitudeAndObliquity(julianDay)
        val rightAscension = dMath.darctan2(
            dMath.dcos(obliquity) * dMath.dsin(eclipticLongitude),
            dMath.dcos(eclipticLongitude),
        ) / 15
        val difference = meanLongitude / 15 - dMath.fix(rightAscension, 24.0)
        // Brings the difference into -12..12 hours.
        return difference - 24 * Math.round(difference / 24)
    }

    private fun eclipticLongitudeAndObliquity(julianDay: Double): Pair<Double, Double> {
        val d = julianDay - 2451545.0
        val meanAnomaly = dMath.fixAngle(357.529 + 0.98560028 * d)
        val meanLongitude = dMath.fixAngle(280.459 + 0.98564736 * d)
        val eclipticLongitude = dMath.fixAngle(
            meanLongitude + 1.915 * dMath.dsin(meanAnomaly) + 0.020 * dMath.dsin(2 * meanAnomaly)
        )
        val obliquity = 23.439 - 0.00000036 * d
        return eclipticLongitude to obliquity
    }

    private companion object {
        const val DUHA_AFTER_SUNRISE = 20.0
        const val KARAHAH_BEFORE_SUNSET = 20.0
    }
}
