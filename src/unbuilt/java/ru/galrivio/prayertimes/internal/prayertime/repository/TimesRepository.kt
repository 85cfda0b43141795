/*
 * Builds prayer times for a placemark, either by astronomical calculation through PrayerTime with
 * per-period parameters or from a fixed timetable keyed by "M/d". Every public method first
 * fetches params from prayerParamsHandler, then calls the private getTimes, which branches on
 * params.paramType and returns TimeModel lists ordered by sortByTimeName. The timetable branch
 * calls getTimes again with PrayerParams.mwl(null) to borrow Asr and the times the table lacks.
 * The madhhab read from madhabRepository adjusts Asr in both branches, and getNextTime adds iqama
 * times from iqamaParamsRepository.
 */
package ru.galrivio.prayertimes.internal.prayertime.repository

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import ru.galrivio.location.api.model.Coordinates
import ru.galrivio.location.api.model.Placemark
import ru.galrivio.prayertimes.api.models.IqamaParam
import ru.galrivio.prayertimes.api.models.Madhhab
import ru.galrivio.prayertimes.api.models.NextTimeModel
import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesByIntervalModel
import ru.galrivio.prayertimes.internal.prayerparams.PrayerParamsHandler
import ru.galrivio.prayertimes.internal.prayertime.PrayerTime
import ru.galrivio.prayertimes.internal.prayertime.model.CalendarIdentifier
import ru.galrivio.prayertimes.internal.prayertime.model.DynamicParams
import ru.galrivio.prayertimes.internal.prayertime.model.ParamType
import ru.galrivio.prayertimes.internal.prayertime.model.PrayerParams
import ru.galrivio.prayertimes.internal.prayertime.util.filterShowTimes
import ru.galrivio.prayertimes.internal.prayertime.util.sortByTimeName
import ru.galrivio.prayertimes.internal.prayertime.util.toEpochMilli

class TimesRepository(
    private val timesVisibleRepository: TimesVisibleRepository,
    private val madhabRepository: MadhabRepository,
    private val iqamaParamsRepository: IqamaParamsRepository,
    private val prayerParamsHandler: PrayerParamsHandler
) {

    /**
     * Checks whether date lies in an inclusive "M/d-M/d" range, with both ends placed in date's
     * own year. For example, "3/1-5/31" with 2023-04-10 gives true. Keys without exactly one "-"
     * or with other formats throw on indexing or parsing.
     */
    private fun containsGregorian(str: String, date: LocalDate): Boolean {
        val formatter = DateTimeFormatter.ofPattern("yyyy/M/d")
        // The lookbehind rewrites only a standalone "2/29" to February's real last day, so in 2023
        // "2/29" becomes "2/28" and cannot fail to parse, while "12/29" stays untouched.
        val str1 = str.replace(Regex("(?<![0-9])2/29"), "2/${LocalDate.of(date.year, Month.FEBRUARY, 1).lengthOfMonth()}")
        val splitMonth = str1.split("-").toTypedArray()

        splitMonth[0] = "${date.year}/${splitMonth[0]}"
        splitMonth[1] = "${date.year}/${splitMonth[1]}"

        val startDate = LocalDate.parse(splitMonth[0], formatter)
        val endDate = LocalDate.parse(splitMonth[1], formatter)

        return (
            (date.isEqual(startDate) || date.isAfter(startDate)) &&
                (date.isEqual(endDate) || date.isBefore(endDate))
            )
    }

    /**
     * Treats the key as an inclusive range of Hijrah month numbers, so "1-3" matches any date
     * whose Umm al-Qura month is 1, 2 or 3.
     */
    private fun containsIslamic(str: String, date: LocalDate): Boolean {
        val split = str.split("-").toTypedArray()
        val islamic = HijrahDate.from(date)
        val month = DateTimeFormatter.ofPattern("M").format(islamic)
        val m = month.toInt()
        return split[0].toInt() <= m && m <= split[1].toInt()
    }

    /**
     * The timetable row is read by position: 0 Fajr, 1 Sunrise, 2 Dhuhr, 3 Asr, 4 Maghrib, 5 Isha,
     * so it needs at least six entries. Imsak reuses Fajr and Sunset reuses Maghrib. Only next
     * day's Fajr is taken from fajrNextTimes.
     */
    private fun convert(
        date: LocalDate,
        fajrTimes: List<String>,
        fajrNextTimes: List<String>,
        zone: ZoneId
    ): Map<TimeNames, ZonedDateTime> {
        val fajrTime = convertTime(date, fajrTimes[0], zone)
        val maghribTime = convertTime(date, fajrTimes[4], zone)
        // Duha is the midpoint of Fajr and Maghrib. For example, 04:00 and 20:00 give 12:00, with
        // integer division dropping any odd second.
        val duha = Instant.ofEpochSecond(
            (
                fajrTime.toEpochSecond() + maghribTime.toEpochSecond()
                ) / 2
        ).atZone(fajrTime.zone)
        val fajrTimes2 = convertTime(date.plusDays(1), fajrNextTimes[0], zone)
        // With Maghrib 20:00 and next Fajr 04:00, the night lasts 8 h. Midnight falls at 00:00,
        // and Qiyam, two thirds into the night, falls at 01:20.
        val middleNight = Instant.ofEpochMilli(
            (
                maghribTime.toEpochMilli() + fajrTimes2.toEpochMilli()
                ) / 2
        ).atZone(zone)
        val qiyam = Instant.ofEpochMilli(
            ((fajrTimes2.toEpochMilli() - maghribTime.toEpochMilli()) * 2 / 3) + maghribTime.toEpochMilli()
        ).atZone(zone)
        return mapOf(
            TimeNames.IMSAK to convertTime(date, fajrTimes[0], zone),
            TimeNames.FAJR to convertTime(date, fajrTimes[0], zone),
            TimeNames.SUNRISE to convertTime(date, fajrTimes[1], zone),
            TimeNames.AL_DAWHA_AL_KUBRĀ to duha,
            TimeNames.DHUHR to convertTime(date, fajrTimes[2], zone),
            TimeNames.ASR to convertTime(date, fajrTimes[3], zone),
            TimeNames.SUNSET to convertTime(date, fajrTimes[4], zone),
            TimeNames.MAGHRIB to convertTime(date, fajrTimes[4], zone),
            TimeNames.ISHA to convertTime(date, fajrTimes[5], zone),
            TimeNames.MIDNIGHT to middleNight,
            TimeNames.QIYAM to qiyam
        )
    }

    /**
     * "H:m" accepts unpadded fields, so "4:5" parses as 04:05. Anything else throws
     * DateTimeParseException.
     */
    private fun convertTime(date: LocalDate, timeStr: String, zone: ZoneId): ZonedDateTime {
        return ZonedDateTime.of(
            date,
            LocalTime.parse(timeStr, DateTimeFormatter.ofPattern("H:m")),
            zone
        )
    }

    /**
     * Picks the last matching entry in the map's iteration order. It throws if dynamicParams is
     * null or if no key covers the date. setJuristicMethod changes the very object stored in
     * params.dynamicParams, so the madhhab stays on it for later calls.
     */
    private fun getDynamicParams(
        params: PrayerParams,
        date: LocalDate,
        madhhab: Madhhab?
    ): DynamicParams {
        val dynamicParam = when (params.calendar) {
            CalendarIdentifier.GREGORIAN -> params.dynamicParams!!.filter {
                containsGregorian(it.key, date)
            }.values.last()
            CalendarIdentifier.ISLAMIC_UMM_AL_QURA -> params.dynamicParams!!.filter {
                containsIslamic(it.key, date)
            }.values.last()
        }
        madhhab?.let {
            dynamicParam.setJuristicMethod(it)
        }
        return dynamicParam
    }

    private fun getTimes(
        date: LocalDate,
        placemark: Placemark,
        params: PrayerParams
    ): List<TimeModel> {
        val zone = placemark.getTimeZone()
        // When madhhab is null, neither branch overrides Asr.
        val madhhab = madhabRepository.get()
        return when (params.paramType) {
            ParamType.DYNAMIC -> {
                val param = getDynamicParams(params, date, madhhab)
                // A location set in the dynamic params takes precedence over the placemark's
                // coordinates.
                val location = upgradeLocation(placemark.coordinates, param.location)
                val prayerTime = PrayerTime()
                val times = prayerTime.getTimes(location, param, date, zone)
                times.map {
                    TimeModel(
                        name = it.key,
                        time = it.value
                    )
                }.sortByTimeName()
            }
            ParamType.TIMETABLE -> {
                val times = getTimesToTimeTable(date, zone, placemark, params, madhhab)
                times.map {
                    TimeModel(
                        name = it.key,
                        time = it.value
                    )
                }.sortByTimeName()
            }
        }
    }

    @SuppressWarnings("LongMethod")
    private fun getTimesToTimeTable(
        date: LocalDate,
        zone: ZoneId,
        placemark: Placemark,
        params: PrayerParams,
        madhhab: Madhhab?
    ): Map<TimeNames, ZonedDateTime> {
        // Keys are unpadded, so January 5 looks up "1/5". A missing row for the date or the next
        // day fails at the !! below.
        val key = DateTimeFormatter.ofPattern("M/d").format(date)
        val fajrTimes = requireNotNull(params.timeTable)[key]

        // Next day's row is needed only for its Fajr, which bounds the night for Midnight and
        // Qiyam.
        val nextDay = DateTimeFormatter.ofPattern("M/d").format(date.plusDays(1))
        val fajrTimesNextDay = requireNotNull(params.timeTable)[nextDay]

        val timeTable = convert(date, fajrTimes!!, fajrTimesNextDay!!, zone).toMutableMap()

        // This calculated set supplies values the timetable cannot give.
        val times = getTimes(date, placemark, PrayerParams.mwl(null))

        // The table's fixed Asr is replaced by the calculated one only when a madhhab is chosen.
        madhhab?.let {
            timeTable[TimeNames.ASR] = times.first { it.name == TimeNames.ASR }.time
        }

        // DUHA, ZENITH and KARĀHAH are copied only if the calculation produced them; otherwise
        // they stay absent.
        times.find { it.name == TimeNames.DUHA }?.time?.let {
            timeTable[TimeNames.DUHA] = it
        }

        times.find { it.name == TimeNames.ZENITH }?.time?.let {
            timeTable[TimeNames.ZENITH] = it
        }

        times.find { it.name == TimeNames.KARĀHAH }?.time?.let {
            timeTable[TimeNames.KARĀHAH] = it
        }

        return timeTable
    }

    private fun upgradeLocation(
        coord: Coordinates,
        location: ru.galrivio.prayertimes.internal.prayertime.model.Location?
    ): android.location.Location {
        // Altitude falls back to 0.0 when no params location is set, while latitude and longitude
        // fall back to the placemark.
        val newLocation = android.location.Location("upgrade_location")
        newLocation.latitude = location?.latitude ?: coord.latitude
        newLocation.longitude = location?.longitude ?: coord.longitude
        newLocation.altitude = location?.altitude ?: 0.0
        return newLocation
    }

    /**
     * Days -1..1 are gathered so that times from yesterday's row that fall after midnight, such as
     * Midnight or Qiyam, and tomorrow's early times are candidates. Each iqama key must name a
     * calculated time, or first throws. Its time comes from IqamaParam.time applied to that prayer
     * time.
     */
    fun getNextTime(placemark: Placemark): NextTimeModel? {
        val times = arrayListOf<TimeModel>()
        val iqamas = arrayListOf<TimeModel>()
        val params = prayerParamsHandler.getParams(placemark)
        val iqamaParams = iqamaParamsRepository.get()
        val showTimes = timesVisibleRepository.get().filterShowTimes()

        for (i in -1..1) {
            val date = LocalDate.now().plusDays(i.toLong())
            val calcTimes = getTimes(date, placemark, params)
            if (iqamaParams != null) {
                iqamas.addAll(iqamaParams.map { iqamaParam ->
                    val time = calcTimes.first { it.name == iqamaParam.key }.time
                    TimeModel(
                        name = iqamaParam.key,
                        time = IqamaParam.time(iqamaParam.value, time)
                    )
                })
            }
            times.addAll(calcTimes)
        }

        // Null is returned when no visible time lies ahead, for example when showTimes is empty.
        val firstTime = times.filter {
            // Compares the wall-clock time in the placemark's zone with the device's current
            // wall-clock time.
            showTimes.contains(it.name) && it.time.toLocalDateTime().isAfter(LocalDateTime.now())
        }.minByOrNull { it.time } ?: return null

        val firstIqama = iqamas.filter {
            showTimes.contains(it.name) && it.time.toLocalDateTime().isAfter(LocalDateTime.now())
        }.minByOrNull { it.time }

        // On a tie, the azan wins over the iqama. Without any upcoming iqama, the azan is returned
        // below.
        firstIqama?.let {
            return if (firstTime.time.isBefore(it.time) || firstTime.time.isEqual(it.time)) {
                NextTimeModel(firstTime.name, firstTime.time, NextTimeModel.TimeType.AZAN)
            } else {
                NextTimeModel(it.name, it.time, NextTimeModel.TimeType.IQAMA)
            }
        }

        return NextTimeModel(firstTime.name, firstTime.time, NextTimeModel.TimeType.AZAN)
    }

    /**
     * Both ends are inclusive, so start == end yields one day, and start after end yields an empty
     * list. Params are fetched once for the whole range.
     */
    fun getTimesByInterval(
        start: LocalDate,
        end: LocalDate,
        placemark: Placemark
    ): List<TimesByIntervalModel> {
        var startDate = start
        val times = arrayListOf<TimesByIntervalModel>()
        val params = prayerParamsHandler.getParams(placemark)
        while (startDate.isBefore(end) || startDate.isEqual(end)) {
            val timesDay = getTimes(startDate, placemark, params)
            times.add(TimesByIntervalModel(startDate, timesDay))
            startDate = startDate.plusDays(1)
        }
        return times
    }

    /**
     * Public single-day entry that resolves params for the placemark before delegating.
     */
    fun getTimes(date: LocalDate, placemark: Placemark): List<TimeModel> {
        return getTimes(date, placemark, prayerParamsHandler.getParams(placemark))
    }
}
