/*
 * Checks the prayer-time facade end to end under Robolectric: licence refusal, stored settings,
 * migration of old settings, fetching params for a new place, and rescheduling from the boot and
 * update receivers. Before each test, the singletons of both the location facade and the prayer
 * facade are cleared by reflection, and then a prayer facade is initialized. Later, the tests call
 * LocationFacadeApi.getInstance() without initializing that facade themselves. Work the facade
 * does on other threads is awaited with waitFor, which pumps the main looper and polls a
 * condition.
 */
package ru.galrivio.prayertimes.api

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.stringPreferencesKey
import authorization.UnauthorizedException
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.ILocation
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.internal.LocationFacadeImpl
import ru.galrivio.prayertimes.api.models.Madhhab
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl
import ru.galrivio.prayertimes.internal.PrayerTimesEndpoints
import ru.galrivio.prayertimes.internal.data.repository.PrayerParamsRepository
import ru.galrivio.prayertimes.internal.data.receivers.RebootDeviceReceiver
import ru.galrivio.prayertimes.internal.data.receivers.UpdateAppReceiver
import ru.galrivio.prayertimes.internal.data.repository.MadhabRepository
import ru.galrivio.prayertimes.internal.data.repository.NotificationParamsRepository
import ru.galrivio.prayertimes.internal.data.repository.TimesVisibleRepository
import ru.galrivio.prayertimes.internal.data.storage.PrayerTimesStorage
import ru.galrivio.prayertimes.internal.domain.NotificationManager
import ru.galrivio.prayertimes.internal.domain.NotificationTimeHelper
import ru.galrivio.prayertimes.internal.data.service.NotificationShowService

@RunWith(RobolectricTestRunner::class)
class PrayerTimeFacadeTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var facade: PrayerTimeFacade

    /** Both facades are process singletons; a new one stands for the app's next start. */
    @Before
    fun newFacade() {
        // The location facade's instance and component are cleared first, then the prayer facade's
        // instance, so initialize builds a fresh pair.
        LocationFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LocationFacadeImpl::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        PrayerTimeFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        facade = PrayerTimeFacade.initialize(context, "key")
    }
    /**
     * This is a placemark with only a zone and a location, and no altitude.
     */
    private val makkah = IPlacemark(zoneId = "Asia/Riyadh", iLocation = ILocation(21.4225, 39.8262, null))

    private fun <T> waitFor(value: () -> T?): T {
        // This makes up to 100 rounds of 20 ms of looper time plus 20 ms of sleep, about 2 s,
        // before it fails.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The licence check refuses, so the facade hands out no times. */
    @Test
    fun timesAreRefusedWhileTheLicenceSaysNo() {
        // The test polls until getTimes yields a failure, then requires that failure to be
        // UnauthorizedException.
        val refused = waitFor { facade.getTimes(placemark = makkah).exceptionOrNull() }
        assertTrue(refused is UnauthorizedException)
        assertTrue(facade.getTimesAndNextTime(placemark = makkah).exceptionOrNull() is UnauthorizedException)
        assertTrue(facade.getTimesByInterval(makkah.let { java.time.LocalDate.now() }, java.time.LocalDate.now(), makkah)
            .exceptionOrNull() is UnauthorizedException)
    }

    /** Settings set through the facade are stored. */
    @Test
    fun settingsSetThroughTheFacadeAreStored() {
        facade.followJuristicMethod = Madhhab.HANAFI
        // Read back from storage by a new repository, as the next start would.
        waitFor { MadhabRepository(PrayerTimesStorage(context)).get()?.takeIf { it == Madhhab.HANAFI } }
        assertEquals(Madhhab.HANAFI, facade.followJuristicMethod)

        val params = facade.notificationParams + (TimeNames.ISHA to NotificationParam.silent)
        facade.notificationParams = params
        waitFor { facade.notificationParams.takeIf { it[TimeNames.ISHA] == NotificationParam.silent } }
        facade.followJuristicMethod = null
        // Unit.takeIf turns the condition into a non-null value only once the madhhab reads as
        // null, so waitFor keeps polling until then.
        waitFor { Unit.takeIf { MadhabRepository(PrayerTimesStorage(context)).get() == null } }
    }

    /** The settings of the older app version are carried over once. */
    @Test
    fun legacySettingsAreMigrated() {
        val storage = PrayerTimesStorage(context)
        // The new-format keys are removed so that the repositories find nothing stored and fall
        // back to the old preferences.
        runBlocking {
            storage.removeValue(stringPreferencesKey("notification_params_key"))
            storage.removeValue(stringPreferencesKey("times_of_visibility_key"))
        }
        // Fajr and Sunrise are both marked ADHAN in the old format, but the results differ because
        // Sunrise is not a fard time.
        context.getSharedPreferences("TimeIsNotification", Context.MODE_PRIVATE).edit()
            .putString("TimeNotificationParams", """{"Fajr":{"type":"ADHAN"},"Sunrise":{"type":"ADHAN"},"Isha":{"type":"NONE"}}""")
            .commit()
        context.getSharedPreferences("TimeIsVisible", Context.MODE_PRIVATE).edit()
            .putBoolean("Imsak", true).putBoolean("Sunrise", false).commit()

        val params = NotificationParamsRepository(context, storage).get()
        assertEquals(NotificationParam.adhanMisharyRashid, params[TimeNames.FAJR])
        // Adhan is kept for fard times only.
        assertEquals(NotificationParam.longSonar, params[TimeNames.SUNRISE])
        assertEquals(NotificationParam.disabled, params[TimeNames.ISHA])
        // Duha does not appear in the old settings, so it gets the silent param.
        assertEquals(NotificationParam.silent, params[TimeNames.DUHA])
        // Stored, so the next read doesn't look at the old settings again.
        context.getSharedPreferences("TimeIsNotification", Context.MODE_PRIVATE).edit().clear().commit()
        assertEquals(NotificationParam.adhanMisharyRashid, NotificationParamsRepository(context, storage).get()[TimeNames.FAJR])

        val visible = TimesVisibleRepository(context, storage).get().toMap()
        assertEquals(true, visible[TimeNames.IMSAK])
        assertEquals(false, visible[TimeNames.SUNRISE])
        // Maghrib was not in the old visibility settings, so it defaults to visible.
        assertEquals(true, visible[TimeNames.MAGHRIB])
    }

    /** A new place's params come from the params service, at the address the setting gives. */
    @Test
    fun paramsOfANewPlaceComeFromTheParamsService() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // This records the query of the last request, so the test can check which coordinates were
        // sent.
        var query: String? = null
        server.createContext("/prayer_times/params") { exchange ->
            query = exchange.requestURI.query
            // The single range "1/1-12/31" covers the whole year, so any date gets these 15-degree
            // angles.
            val body = """{"paramType":"Dynamic","dynamicParams":{"1/1-12/31":{"fajrAngle":15.0,"ishaAngle":15.0}}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        context.getSharedPreferences("PrayerTimesEndpoints", Context.MODE_PRIVATE).edit()
            .putString(PrayerTimesEndpoints.PARAMS_BASE_URL, "http://127.0.0.1:${server.address.port}").commit()
        val repository = PrayerParamsRepository(context)
        // Before the place is set, the repository reports a Fajr angle of 18.
        assertEquals(18.0, repository.getPrayerParams(makkah.iLocation).dynamicParams!!.values.first().fajrAngle, 0.0)
        try {
            // Set again until the facade's collector, started on another thread, has seen a change.
            val params = waitFor {
                LocationFacadeApi.getInstance().placemark = makkah
                repository.getPrayerParams(makkah.iLocation).dynamicParams!!.values.first().takeIf { it.fajrAngle == 15.0 }
            }
            assertEquals(15.0, params.ishaAngle, 0.0)
            // The service must be asked with exactly the place's latitude and longitude, in this
            // order.
            assertEquals("latitude=21.4225&longitude=39.8262", query)
        } finally {
            server.stop(0)
        }
    }

    /**
     * After a reboot or an update the receivers reschedule: the pending alarms are replaced
     * (cancelled first); the new ones need the day's times, which the licence check refuses here.
     */
    @Test
    fun receiversRescheduleThroughTheFacade() {
        facade.enableNotification(icon = android.R.drawable.ic_lock_idle_alarm)
        LocationFacadeApi.getInstance().placemark = makkah
        // Let the re-arming that the new place starts on other threads (it cancels alarms) finish.
        repeat(25) { waitFor { Thread.sleep(20) } }
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        for (receiver in listOf(RebootDeviceReceiver(), UpdateAppReceiver())) {
            // A stale notification alarm is planted before each receiver runs, so the test can
            // check that the receiver cancels it.
            val stale = Intent(context, NotificationShowService::class.java).apply { action = "Set time notification" }
            NotificationManager(context).set(ZonedDateTime.now(ZoneId.systemDefault()).plusHours(1),
                NotificationTimeHelper.REQUEST_CODE_TIME_NOTIFICATION, stale)
            assertEquals(1, alarms.scheduledAlarms.size)
            // Both receivers get the boot intent; the test expects the same result from each.
            receiver.onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))

            // Cancelling removes the planted alarm, and nothing new is scheduled because the
            // licence refuses the times.
            assertEquals(0, alarms.scheduledAlarms.size)
        }
    }
}
