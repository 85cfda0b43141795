/*
 * Checks prayer times from TimesRepository against independently worked-out solar times, with a
 * one-minute tolerance. The repository is built from the same storage whose madhhab the tests set,
 * so each case sets the madhhab before it computes and resets it afterwards. Params come either
 * from the defaults or from a loopback params service that is served once and then stopped. The
 * last test checks the time zone a placemark resolves to when the device's zone differs.
 */
package ru.galrivio.prayertimes.internal.data.repository

import android.content.Context
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.galrivio.location.api.model.ILocation
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.api.model.IPlacemark.Companion.getTimeZone
import ru.galrivio.prayertimes.api.models.Madhhab
import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.PrayerTimesEndpoints
import ru.galrivio.prayertimes.internal.data.storage.PrayerTimesStorage

/**
 * Expected values were worked out apart from the engine with NOAA's solar calculator formulas
 * (Meeus: apparent longitude with nutation, exact equation of time), iterated to the event, for the
 * default MWL params (Fajr 18 deg, Isha 17 deg, sunrise/sunset at -0.833 deg):
 * - Makkah 21.4225 N 39.8262 E, 15 March 2024, UTC+3: Fajr 05:15:15, sunrise 06:29:03,
 *   noon 12:29:28, Asr (shadow 1) 15:53:39, Asr (shadow 2) 16:49:42, sunset 18:30:11, Isha 19:39:44.
 * - Moscow 55.7558 N 37.6173 E, 21 June 2024, UTC+3: sunrise 03:44:36, sunset 21:18:13; the sun never
 *   sinks 17-18 deg, so the angle-based rule applies over the 6.4398 h night: Fajr = sunrise - 18/60
 *   of it = 01:48:41, Isha = sunset + 17/60 of it = 23:07:42.
 */
@RunWith(RobolectricTestRunner::class)
class TimesRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val storage = PrayerTimesStorage(context)
    /**
     * The repository reads the madhhab through this same instance, so setting it here changes
     * which Asr rule getTimes applies.
     */
    private val madhab = MadhabRepository(storage)
    private val params = PrayerParamsRepository(context)
    private val repository = TimesRepository(
        TimesVisibleRepository(context, storage),
        params,
        madhab,
        IqamaParamsRepository(storage),
    )

    private fun placemark(latitude: Double, longitude: Double, zone: String) =
        IPlacemark(zoneId = zone, iLocation = ILocation(latitude, longitude, null))

    /** The params service answers [body] once; the place's params are fetched from it. */
    private fun serveParams(place: IPlacemark, body: String) {
        // The server is stopped as soon as updatePrayerParams returns, so later getTimes calls use
        // only the params that call stored.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/prayer_times/params") { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        context.getSharedPreferences("PrayerTimesEndpoints", Context.MODE_PRIVATE).edit()
            .putString(PrayerTimesEndpoints.PARAMS_BASE_URL, "http://127.0.0.1:${server.address.port}").commit()
        try {
            runBlocking { params.updatePrayerParams(place.iLocation) }
        } finally {
            server.stop(0)
        }
    }

    private fun List<TimeModel>.assertAt(name: TimeNames, expected: String) {
        val time = first { it.name == name }.time
        // The expected time is built on the computed time's own date and zone. For example,
        // 05:15:15 against a computed 05:16:00 is 45 s, or 0.75 minutes, and passes.
        val wanted = ZonedDateTime.of(time.toLocalDate(), java.time.LocalTime.parse(expected), time.zone)
        val minutes = abs(ChronoUnit.SECONDS.between(wanted, time)) / 60.0
        assertTrue("$name at ${time.toLocalTime()}, expected about $expected", minutes <= 1.0)
    }

    @Test
    fun timesOfADayMatchTheSolarCalculatorForBothJuristicMethods() {
        val makkah = placemark(21.4225, 39.8262, "Asia/Riyadh")
        val date = LocalDate.of(2024, 3, 15)
        // A null madhhab gives the shadow-1 Asr, 15:53:39 here.
        runBlocking { madhab.set(null) }
        val times = repository.getTimes(date, makkah)
        // The names must equal every TimeNames entry, in declaration order.
        assertTrue(times.map { it.name } == TimeNames.entries)
        times.assertAt(TimeNames.FAJR, "05:15:15")
        times.assertAt(TimeNames.SUNRISE, "06:29:03")
        times.assertAt(TimeNames.DHUHR, "12:29:28")
        times.assertAt(TimeNames.ASR, "15:53:39")
        times.assertAt(TimeNames.MAGHRIB, "18:30:11")
        times.assertAt(TimeNames.ISHA, "19:39:44")

        runBlocking { madhab.set(Madhhab.HANAFI) }
        repository.getTimes(date, makkah).assertAt(TimeNames.ASR, "16:49:42")
        // This resets the madhhab to null, so the next test starts from the default rule.
        runBlocking { madhab.set(null) }
    }

    @Test
    fun fajrAndIshaFollowTheHigherLatitudeRuleOnAShortNight() {
        runBlocking { madhab.set(null) }
        val times = repository.getTimes(LocalDate.of(2024, 6, 21), placemark(55.7558, 37.6173, "Europe/Moscow"))
        times.assertAt(TimeNames.SUNRISE, "03:44:36")
        times.assertAt(TimeNames.SUNSET, "21:18:13")
        times.assertAt(TimeNames.FAJR, "01:48:41")
        times.assertAt(TimeNames.ISHA, "23:07:42")
    }

    @Test
    fun aTimetableFromTheParamsServiceGivesTheDayAndItsNight() {
        val makkah = placemark(21.4225, 39.8262, "Asia/Riyadh")
        serveParams(makkah, """{"paramType":"TimeTable","timeTable":{
                "3/15":["5:20","6:35","12:35","15:55","18:30","20:00"],
                "3/16":["5:18","6:34","12:35","15:55","18:31","20:01"]}}""")
        runBlocking { madhab.set(null) }
        val times = repository.getTimes(LocalDate.of(2024, 3, 15), makkah)
        times.assertAt(TimeNames.FAJR, "05:20:00")
        times.assertAt(TimeNames.ASR, "15:55:00")
        times.assertAt(TimeNames.ISHA, "20:00:00")
        // The night runs from Maghrib 18:30 to the next Fajr 05:18: its middle and last third.
        times.assertAt(TimeNames.MIDNIGHT, "23:54:00")
        times.assertAt(TimeNames.QIYAM, "01:42:00")
        // A chosen madhhab replaces the table's Asr by the computed one.
        runBlocking { madhab.set(Madhhab.HANAFI) }
        // With a madhhab chosen, Asr must equal the computed Hanafi value from the first test, not
        // the table's 15:55.
        repository.getTimes(LocalDate.of(2024, 3, 15), makkah).assertAt(TimeNames.ASR, "16:49:42")
        runBlocking { madhab.set(null) }
    }

    @Test
    fun aDynamicRangeEndingOnDecemberTwentyNinthCoversThatDayInAShortYear() {
        val makkah = placemark(21.4225, 39.8262, "Asia/Riyadh")
        serveParams(makkah, """{"paramType":"Dynamic","dynamicParams":{
                "1/1-12/29":{"fajrAngle":18.0,"ishaAngle":17.0},"12/30-12/31":{"fajrAngle":15.0,"ishaAngle":15.0}}}""")
        // 2025 is not a leap year, and 29 December must still fall in the first range and return
        // times for that date.
        assertEquals(LocalDate.of(2025, 12, 29), repository.getTimes(LocalDate.of(2025, 12, 29), makkah).first().time.toLocalDate())
    }

    @Test
    fun aPlacemarkKeepsItsOwnZoneOnADeviceSetToAlmaty() {
        val deviceZone = TimeZone.getDefault()
        // The test switches the device's default zone, then restores it in finally so other tests
        // are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Almaty"))
        try {
            val date = LocalDate.of(2024, 6, 1)
            assertEquals(ZoneId.of("Europe/Moscow"), placemark(55.75, 37.62, "Europe/Moscow").getTimeZone(date))
            // For the Almaty placemark, the test expects a fixed "UTC+5" ZoneId rather than the
            // region id.
            assertEquals(ZoneId.of("UTC+5"), placemark(43.24, 76.89, "Asia/Almaty").getTimeZone(date))
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }
}
