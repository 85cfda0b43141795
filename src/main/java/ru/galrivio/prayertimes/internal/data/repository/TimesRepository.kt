/*
 * Computes daily prayer times for a placemark, either by calculation with parameters picked by
 * date range or from a fixed per-day timetable, and finds the next upcoming azan or iqama. The
 * public methods fetch the placemark's PrayerParams once and pass them into the private getTimes,
 * which resolves the time zone and madhhab and then branches on the parameter type. Timetable days
 * are turned into times by convert and then completed with times calculated from MWL parameters
 * for the same place. Lists from getTimes are ordered by sortByTimeName.
 */
package ru.galrivio.prayertimes.internal.data.repository

import android.location.Location
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import ru.galrivio.location.api.model.ILocation
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.api.model.IPlacemark.Companion.getTimeZone
import ru.galrivio.prayertimes.api.models.IqamaParam.Companion.time
import ru.galrivio.prayertimes.api.models.Madhhab
import ru.galrivio.prayertimes.api.models.NextTimeModel
import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesByIntervalModel
import ru.galrivio.prayertimes.internal.data.PrayerTime
import ru.galrivio.prayertimes.internal.data.model.CalendarIdentifier
import ru.galrivio.prayertimes.internal.data.model.DynamicParams
import ru.galrivio.prayertimes.internal.data.model.ParamType
import ru.galrivio.prayertimes.internal.data.model.PrayerParams
import ru.galrivio.prayertimes.internal.data.util.filterShowTimes
import ru.galrivio.prayertimes.internal.data.util.sortByTimeName
import ru.galrivio.prayertimes.internal.data.util.toEpochMilli

internal class TimesRepository constructor(
    private val timesVisibleRepository: TimesVisibleRepository,
    private val prayerParamsRepository: PrayerParamsRepository,
    private val madhabRepository: MadhabRepository,
    private val iqamaParamsRepository: IqamaParamsRepository
) {

    fun getTimes(date: LocalDate, placemark: IPlacemark): List<TimeModel> {
        val prayerParams = prayerParamsRepository.getPrayerParams(placemark.iLocation)
        return getTimes(date, placemark, prayerParams)
    }

    /**
     * The zone is resolved for today, not for date, so every date in an interval or in the
     * three-day window of getNextTime uses today's zone.
     */
    private fun getTimes(date: LocalDate, placemark: IPlacemark, prayerParams: PrayerParams): List<TimeModel> {

        val today = LocalDate.now()
        val zoneId = placemark.getTimeZone(today)

        val madhhab: Madhhab? = madhabRepository.get()

        return when (prayerParams.paramType) {
            ParamType.DYNAMIC -> {
                val dynamicParams = getDynamicParams(prayerParams, date, madhhab)
                val times: Map<TimeNames, ZonedDateTime> = PrayerTime().getTimes(
                    location = placemark.iLocation.upgradeLocation(dynamicParams.location),
                    params = dynamicParams,
                    date = date,
                    zoneId = zoneId
                );

                times.map { TimeModel(it.key, it.value) }
            }
            ParamType.TIMETABLE -> {

                val timesMap = getTimesToTimeTable(date, zoneId, placemark, prayerParams, madhhab)
                val timesModels =
                    timesMap.map { TimeModel(it.key, it.value) }.toMutableList()

                if (madhhab != null) {
                    // Recomputes the same day with MWL parameters through this same method, which
                    // reads the madhhab again, and copies only that Asr over the timetable's Asr.
                    val timesHanafi = getTimes(
                        date = date,
                        placemark = placemark,
                        prayerParams = PrayerParams.mwl(placemark.iLocation)
                    )
                    timesModels.firstOrNull { it.name == TimeNames.ASR }?.let {
                        it.time = timesHanafi.first { hanafiTime ->
                            hanafiTime.name == TimeNames.ASR
                        }.time
                    }
                }

                timesModels
            }
        }.sortByTimeName()

    }

    /**
     * Checks whether date falls in a "M/d-M/d" key of the dynamic parameters, with both ends
     * placed in date's year and both bounds inclusive.
     */
    private fun containsGregorian(dateRange: String, date: LocalDate): Boolean {
        val df = DateTimeFormatter.ofPattern("yyyy/M/d")

        // February 29 is mapped to the last day of February in the given year
        val dateRangeFixed =
            dateRange.replace(Regex("(?<![0-9])2/29"), "2/${LocalDate.of(date.year, Month.FEBRUARY, 1).lengthOfMonth()}")

        // For example, "2/29-3/15" checked in 2023 becomes "2/28-3/15" and then 2023/2/28 to
        // 2023/3/15.
        val pairDate: Array<String> = dateRangeFixed.split("-").toTypedArray()
        pairDate[0] = "${date.year}/${pairDate[0]}"
        pairDate[1] = "${date.year}/${pairDate[1]}"

        val fromDate = LocalDate.parse(pairDate[0], df)
        val toDate = LocalDate.parse(pairDate[1], df)

        return (date.isEqual(fromDate) || date.isAfter(fromDate)) && (date.isEqual(toDate) || date.isBefore(toDate))
    }

    /**
     * The key is a range of Hijri month numbers: with "9-10", a date whose Hijri month is 9 or 10
     * matches, bounds inclusive.
     */
    private fun containsIslamic(dateRange: String, date: LocalDate): Boolean {

        val pairDate: Array<String> = dateRange.split("-").toTypedArray()

        val df = DateTimeFormatter.ofPattern("M")
        val month = df.format(HijrahDate.from(date)).toInt()

        return month in pairDate[0].toInt()..pairDate[1].toInt()
    }

    /**
     * Expects times in the order Fajr, sunrise, Dhuhr, Asr, Maghrib, Isha; only nextDayTimes[0] of
     * the next day is read.
     */
    private fun convert(
        date: LocalDate,
        times: List<String>,
        nextDayTimes: List<String>,
        zoneId: ZoneId
    ): MutableMap<TimeNames, ZonedDateTime> {

        val middleNightTime = convertTime(date, times[0], zoneId)
        val middleMaghribTime = convertTime(date, times[4], zoneId)
        // Duha is the midpoint of Fajr and Maghrib: 04:00 and 20:00 give 12:00.
        val duhaSec = (middleNightTime.toEpochSecond() + middleMaghribTime.toEpochSecond()) / 2

        val duha = ZonedDateTime.ofInstant(Instant.ofEpochSecond(duhaSec), middleNightTime.zone)

        val nextNightTime =
            convertTime(date.plusDays(1), nextDayTimes[0], zoneId).toEpochMilli()
        // Midnight is halfway from Maghrib to the next day's Fajr: 20:00 and 04:00 give 00:00.
        val zenithMsec =
            (middleMaghribTime.toEpochMilli() + nextNightTime) / 2

        // Qiyam lies two thirds of the way through that night: 20:00 plus 8 hours times 2/3 gives
        // 01:20.
        val qiyamMsec =
            middleMaghribTime.toEpochMilli() + (nextNightTime - middleMaghribTime.toEpochMilli()) * 2 / 3

        // Imsak shares the Fajr entry and sunset shares the Maghrib entry because the timetable
        // has one column for each pair.
        return mutableMapOf(
            TimeNames.IMSAK to convertTime(date, times[0], zoneId),
            TimeNames.FAJR to convertTime(date, times[0], zoneId),
            TimeNames.SUNRISE to convertTime(date, times[1], zoneId),
            TimeNames.AL_DAWHA_AL_KUBRĀ to duha,
            TimeNames.DHUHR to convertTime(date, times[2], zoneId),
            TimeNames.ASR to convertTime(date, times[3], zoneId),
            TimeNames.SUNSET to convertTime(date, times[4], zoneId),
            TimeNames.MAGHRIB to convertTime(date, times[4], zoneId),
            TimeNames.ISHA to convertTime(date, times[5], zoneId),
            TimeNames.MIDNIGHT to Instant.ofEpochMilli(zenithMsec).atZone(zoneId),
            TimeNames.QIYAM to Instant.ofEpochMilli(qiyamMsec).atZone(zoneId)
        )
    }

    /**
     * "H:m" accepts both "4:05" and "04:05"; the result carries date and zoneId.
     */
    private fun convertTime(date: LocalDate, time: String, zoneId: ZoneId) =
        ZonedDateTime.of(
            date,
            LocalTime.parse(time, DateTimeFormatter.ofPattern("H:m")),
            zoneId
        )

    private fun getDynamicParams(
        prayerParams: PrayerParams,
        date: LocalDate,
        madhhab: Madhhab?
    ): DynamicParams {
        // Takes the first entry whose key range contains date under the configured calendar; if
        // none matches, first() throws NoSuchElementException, and a null dynamicParams throws at
        // !!.
        prayerParams.run {
            val params = when (calendar) {
                CalendarIdentifier.GREGORIAN -> dynamicParams!!.filter {
                    containsGregorian(
                        it.key,
                        date
                    )
                }.values.first()
                CalendarIdentifier.ISLAMIC_UMM_AL_QURA -> dynamicParams!!.filter {
                    containsIslamic(
                        it.key,
                        date
                    )
                }.values.first()
            }

            // The madhhab overrides the juristic method on the selected params object, which is
            // the one held in the dynamicParams map.
            if (madhhab != null)
                params.juristicMethod = madhhab

            return params
        }

    }

    private fun getTimesToTimeTable(
        date: LocalDate,
        zoneId: ZoneId,
        placemark: IPlacemark,
        prayerParams: PrayerParams,
        madhhab: Madhhab?
    ): MutableMap<TimeNames, ZonedDateTime> {

        // Keys are "M/d" without padding, such as "3/5"; for December 31 the next-day key is "1/1"
        // of the same table, so the table is treated as year-independent.
        val gregorianDate = DateTimeFormatter.ofPattern("M/d").format(date)
        val currentDateTimes = requireNotNull(prayerParams.timeTable)[gregorianDate]

        val gregorianDateNextDay = DateTimeFormatter.ofPattern("M/d").format(date.plusDays(1))
        val nextDayTimes = requireNotNull(prayerParams.timeTable)[gregorianDateNextDay]

        // A day missing from the timetable fails here at !! with a NullPointerException, and a
        // null timetable fails earlier in requireNotNull.
        val convert = convert(date, currentDateTimes!!, nextDayTimes!!, zoneId)

        // Duha, zenith and karahah are not in the timetable, so they are taken from an MWL
        // calculation for the same place and date when that calculation produces them.
        val timesHanafi = getTimes(
            date = date,
            placemark = placemark,
            prayerParams = PrayerParams.mwl(placemark.iLocation)
        )

        if (madhhab != null && convert.containsKey(TimeNames.ASR)) {
            convert[TimeNames.ASR] = convert.getValue(TimeNames.ASR)
        }

        timesHanafi.firstOrNull { it.name == TimeNames.DUHA }
            ?.let { convert[TimeNames.DUHA] = it.time }
        timesHanafi.firstOrNull { it.name == TimeNames.ZENITH }
            ?.let { convert[TimeNames.ZENITH] = it.time }
        timesHanafi.firstOrNull { it.name == TimeNames.KARĀHAH }
            ?.let { convert[TimeNames.KARĀHAH] = it.time }

        return convert;
    }

    /**
     * Builds an Android Location from the override coordinates when given, otherwise from this
     * ILocation; altitude falls back to 0.0 rather than to this location's value.
     */
    private fun ILocation.upgradeLocation(
        location: ru.galrivio.prayertimes.internal.data.model.Location?
    ): Location =
        Location("upgrade_location").apply {
            latitude = location?.latitude ?: this@upgradeLocation.latitude
            longitude = location?.longitude ?: this@upgradeLocation.longitude
            altitude = location?.altitude ?: 0.0
        }

    fun getNextTime(placemark: IPlacemark): NextTimeModel {
        val times = mutableListOf<TimeModel>()
        val timesIqama = mutableListOf<TimeModel>()
        val prayerParams = prayerParamsRepository.getPrayerParams(placemark.iLocation)
        val iqamaParams = iqamaParamsRepository.get()
        val timesVisible = timesVisibleRepository.get().filterShowTimes()

        // Yesterday, today and tomorrow are all collected so that a next time after midnight, or
        // after today's last prayer, is still found.
        for (i in -1L..1L) {
            val date = LocalDate.now().plusDays(i)
            val currentTimes = getTimes(date, placemark, prayerParams)

            if (iqamaParams != null) {
                // Each iqama entry is derived from the azan time with the same name; first throws
                // if the day has no time with that name.
                val timesModels = iqamaParams.map {
                    TimeModel(
                        it.key,
                        it.value.time(currentTimes.first { time -> time.name == it.key }.time)
                    )
                }
                timesIqama.addAll(timesModels)
            }
            times.addAll(currentTimes)
        }

        // Keeps only visible times later than now; !! throws if none remains in the three days.
        val nextTime = times
            .filter { timesVisible.contains(it.name) && it.time.toLocalDateTime().isAfter(LocalDateTime.now()) }
            .minByOrNull { it.time }!!

        val nextTimeIqama = timesIqama
            .filter { timesVisible.contains(it.name) && it.time.toLocalDateTime().isAfter(LocalDateTime.now()) }
            .minByOrNull { it.time }

        if (nextTimeIqama != null) {

            // The iqama wins only when it is strictly earlier than the next azan: with azan at
            // 15:30 and iqama at 13:20, the iqama is returned, and on a tie the azan is returned.
            if (!nextTime.time.isBefore(nextTimeIqama.time) && !nextTime.time.isEqual(nextTimeIqama.time)
            ) {
                return NextTimeModel(nextTimeIqama.name, nextTimeIqama.time, NextTimeModel.TimeType.IQAMA)
            }
        }
        return NextTimeModel(nextTime.name, nextTime.time, NextTimeModel.TimeType.AZAN)
    }

    /**
     * Returns one entry per day from startDate to endDate inclusive, reusing one PrayerParams
     * lookup; a startDate after endDate gives an empty list.
     */
    fun getTimesByInterval(
        startDate: LocalDate,
        endDate: LocalDate,
        placemark: IPlacemark
    ): List<TimesByIntervalModel> {
        val result = mutableListOf<TimesByIntervalModel>()

        val prayerParams = prayerParamsRepository.getPrayerParams(placemark.iLocation)
        var date = startDate
        while (date.isBefore(endDate) || date.isEqual(endDate)) {
            val timesModels = getTimes(date, placemark, prayerParams)
            result.add(TimesByIntervalModel(date, timesModels))

            date = date.plusDays(1L)
        }
        return result
    }
}
