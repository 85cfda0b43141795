package islam.galrivio.appwidgets

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.res.Resources
import android.os.Bundle
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import java.time.Duration
import androidx.work.WorkManager
import app.widget2.NextPrayerLargeViews.nextPrayerLargeState
import islam.galrivio.appwidgets.data.receivers.NextPrayerReceiver
import islam.galrivio.appwidgets.data.receivers.PrayersAndNextPrayerReceiver
import islam.galrivio.appwidgets.data.receivers.UpdateWidgetsReceiver
import islam.galrivio.appwidgets.presentation.utils.RefreshNextPrayerWidgetAction
import islam.galrivio.appwidgets.presentation.utils.RefreshTimesAndNextPrayerWidgetAction
import islam.galrivio.appwidgets.presentation.utils.setAlarm
import islam.galrivio.appwidgets.presentation.utils.setPrayer
import islam.galrivio.appwidgets.presentation.widgets.nextprayer.NextPrayerWidget
import islam.galrivio.appwidgets.presentation.widgets.nextprayer.NextPrayerWidgetStateKt.getNextPrayerWidgetState
import islam.galrivio.appwidgets.presentation.widgets.nextprayer.WidgetSize as NextPrayerSize
import islam.galrivio.appwidgets.presentation.widgets.prayersandnextprayer.PrayersAndNextPrayerWidget
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import islam.islamapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galrivio.location.internal.LocationFacadeImpl
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.NextTimeModel
import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl

@RunWith(RobolectricTestRunner::class)
class AppWidgetsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val widgets get() = AppWidgetManager.getInstance(context)

    /** The widgets run in the app as it starts (HostApp: Firebase, WorkManager for Glance's sessions), with fresh facades. */
    @Before
    fun start() {
        LocationFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LocationFacadeImpl::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        PrayerTimeFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        PrayerTimeFacade.initialize(context, "key")
    }

    /** Ends the widgets' Glance sessions, which would otherwise outlive the test. */
    @After
    fun stop() {
        WorkManager.getInstance(context).cancelAllWork().result.get()
    }

    private fun place(receiver: Class<*>, id: Int): Int {
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, receiver) }
        shadowOf(widgets).addInstalledProvider(info)
        shadowOf(widgets).addBoundWidget(id, info)
        return id
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** The system's update broadcast, delivered (as Android does) to the one provider it names. */
    private fun update(receiver: BroadcastReceiver, id: Int) {
        val pendingResult = Class.forName("org.robolectric.shadows.ShadowBroadcastPendingResult")
            .getDeclaredMethod("create", Int::class.java, String::class.java, Bundle::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(null, 0, null, null, false)
        BroadcastReceiver::class.java.getMethod("setPendingResult", BroadcastReceiver.PendingResult::class.java).invoke(receiver, pendingResult)
        receiver.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    }

    private fun drawn(id: Int, viewId: Int): View =
        waitFor { shadowOf(widgets).getViewFor(id)?.takeIf { it.findViewById<View>(viewId) != null } }

    private fun View.text(viewId: Int) = findViewById<TextView>(viewId)!!.text.toString()

    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /** The system's update draws the next-prayer widget; the licence refuses the times, so it shows its loading layout and sets no alarm. */
    @Test
    fun nextPrayerWidgetShowsItsLoadingLayoutWhileTimesAreRefused() {
        val id = place(NextPrayerReceiver::class.java, 1)
        update(NextPrayerReceiver(), id)
        val view = drawn(id, R.id.nextTimeValue)
        assertEquals("0:00:00", view.text(R.id.nextTimeValue))
        assertNull(view.findViewById<View>(R.id.locationView))
        assertTrue(alarms.isEmpty())
    }

    /** The prayers-and-next-prayer widget's loading layout names the six times, each with the placeholder time. */
    @Test
    fun prayersWidgetNamesTheSixTimesWhileTimesAreRefused() {
        val id = place(PrayersAndNextPrayerReceiver::class.java, 2)
        update(PrayersAndNextPrayerReceiver(), id)
        val view = drawn(id, R.id.ishaName)
        assertEquals(context.getString(ru.galrivio.prayertimes.R.string.fajr), view.text(R.id.fajrName))
        assertEquals(context.getString(ru.galrivio.prayertimes.R.string.isha), view.text(R.id.ishaName))
        assertTrue(view.text(R.id.asrTime).startsWith("12:00"))
        assertTrue(alarms.isEmpty())
    }

    /** The widgets' alarm, and then a tap's refresh, make both kinds of widget take a new update id and draw again; with no times there is no next alarm. */
    @Test
    fun alarmAndTapRefreshEveryPlacedWidget() {
        val next = place(NextPrayerReceiver::class.java, 3)
        val prayers = place(PrayersAndNextPrayerReceiver::class.java, 4)
        // Placing a widget makes the host send it the system update, as a device does.
        update(NextPrayerReceiver(), next)
        update(PrayersAndNextPrayerReceiver(), prayers)
        val manager = GlanceAppWidgetManager(context)
        // Glance learns of the placed widgets from that update, in the background.
        waitFor { runBlocking { manager.getGlanceIds(PrayersAndNextPrayerWidget::class.java) }.takeIf { it.isNotEmpty() } }
        waitFor { runBlocking { manager.getGlanceIds(NextPrayerWidget::class.java) }.takeIf { it.isNotEmpty() } }
        UpdateWidgetsReceiver().onReceive(context, Intent("ALARM"))
        drawn(next, R.id.nextTimeValue)
        drawn(prayers, R.id.ishaName)
        fun updateId(id: Int, key: String) = runBlocking {
            getAppWidgetState(context, PreferencesGlanceStateDefinition, manager.getGlanceIdBy(id))[stringPreferencesKey(key)]
        }
        val afterAlarm = listOf(updateId(next, NextPrayerWidget.WIDGET_UPDATE_ID), updateId(prayers, PrayersAndNextPrayerWidget.WIDGET_UPDATE_ID))
        assertTrue(afterAlarm.all { it != null })
        // The tap's callbacks, as Glance runs them: off the main thread, which draws the widgets meanwhile.
        val tapped = CoroutineScope(Dispatchers.Default).launch {
            RefreshNextPrayerWidgetAction().onAction(context, manager.getGlanceIdBy(next), actionParametersOf())
            RefreshTimesAndNextPrayerWidgetAction().onAction(context, manager.getGlanceIdBy(prayers), actionParametersOf())
        }
        waitFor { tapped.isCompleted.takeIf { it } }
        val afterTap = listOf(updateId(next, NextPrayerWidget.WIDGET_UPDATE_ID), updateId(prayers, PrayersAndNextPrayerWidget.WIDGET_UPDATE_ID))
        assertTrue(afterTap.all { it != null } && afterTap[0] != afterAlarm[0] && afterTap[1] != afterAlarm[1])
        drawn(next, R.id.nextTimeValue)
        drawn(prayers, R.id.ishaName)
        assertTrue(alarms.isEmpty())
    }

    /** The alarm falls one second after the whole second of the next prayer, and a new one replaces the old. */
    @Test
    fun alarmIsSetJustAfterTheNextPrayerAndReplaced() {
        val zone = ZoneId.systemDefault()
        context.setAlarm(NextTimeModel(TimeNames.ASR, ZonedDateTime.now(zone).plusHours(2), NextTimeModel.TimeType.AZAN))
        val at = ZonedDateTime.now(zone).plusMinutes(30)
        context.setAlarm(NextTimeModel(TimeNames.DHUHR, at, NextTimeModel.TimeType.AZAN))
        val alarm = alarms.single()
        assertTrue(kotlin.math.abs(alarm.triggerAtMs - (at.toEpochSecond() * 1000 + 1000)) <= 1000)
        assertEquals(0L, (alarm.triggerAtMs % 1000))
        assertEquals("ALARM", shadowOf(alarm.operation).savedIntent.action)
        assertEquals(UpdateWidgetsReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    /** The next-prayer widget takes the smaller of the layouts its width and height allow; a size between two ranges has none. */
    @Test
    fun nextPrayerLayoutFollowsTheSmallerSide() {
        assertEquals(NextPrayerSize.MiniSize, getNextPrayerWidgetState(300f, 60f))
        assertEquals(NextPrayerSize.SmallSize, getNextPrayerWidgetState(120f, 200f))
        assertThrows(Resources.NotFoundException::class.java) { getNextPrayerWidgetState(105.5f, 60f) }
    }

    private fun result(place: String?) = TimesAndNextTimeResult(
        azans = listOf(TimeModel(TimeNames.FAJR, ZonedDateTime.of(2026, 3, 1, 5, 7, 0, 0, ZoneId.systemDefault()))),
        iqamas = null,
        nextTime = NextTimeModel(TimeNames.ASR, ZonedDateTime.now().plusHours(1), NextTimeModel.TimeType.AZAN),
        place = place,
        automaticUpdateLocations = false,
    )

    /** The next-prayer success view shows the place only when one is known. */
    @Test
    fun successViewShowsThePlaceOnlyWhenKnown() {
        val known = nextPrayerLargeState(context, result("Kazan"), 0L).apply(context, null)
        assertEquals("Kazan", known.text(R.id.locationName))
        assertEquals(View.VISIBLE, known.findViewById<View>(R.id.locationView)!!.visibility)
        val unknown = nextPrayerLargeState(context, result(null), 0L).apply(context, null)
        assertEquals(View.GONE, unknown.findViewById<View>(R.id.locationView)!!.visibility)
    }

    /** A prayer time follows the device clock: on the 12-hour clock its AM/PM marker shows beside it, on the 24-hour clock it is hidden. */
    @Test
    fun prayerTimeFollowsTheDeviceClock() {
        val fajr = result(null).azans.single()
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "12")
        val twelve = RemoteViews(context.packageName, R.layout.widget_prayers_and_next_prayer_large_success)
            .apply { setPrayer(fajr, context) }.apply(context, null)
        assertEquals("05:07", twelve.text(R.id.fajrTime))
        assertEquals(View.VISIBLE, twelve.findViewById<View>(R.id.fajrTimeFormat)!!.visibility)
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "24")
        val twentyFour = RemoteViews(context.packageName, R.layout.widget_prayers_and_next_prayer_large_success)
            .apply { setPrayer(fajr, context) }.apply(context, null)
        assertEquals("05:07", twentyFour.text(R.id.fajrTime))
        assertEquals(View.GONE, twentyFour.findViewById<View>(R.id.fajrTimeFormat)!!.visibility)
    }
}
