/*
 * Robolectric tests for NotificationShowService, the foreground service that posts a prayer-time
 * notification built from alarm extras, and for LockScreenActivity, which that notification opens.
 * Each test builds the service with Robolectric's service controller, runs create and then
 * startCommand, and reads the foreground notification, broadcasts and registered receivers back
 * through shadows. In the lock-screen test, the service's binder is handed to the shadow context
 * before the activity is built, so the activity binds to the service already running. Broadcasts
 * wait on the paused main looper, so each sendBroadcast is followed by idle() before its effect is
 * checked.
 */
package ru.galrivio.prayertimes.internal.data.service

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import androidx.core.app.NotificationCompat
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galrivio.prayertimes.R
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.domain.PrayerTimePlayerImpl
import ru.galrivio.prayertimes.internal.domain.model.TimeNotificationVariant
import ru.galrivio.prayertimes.internal.presentation.LockScreenActivity
import ru.galrivio.prayertimes.internal.presentation.util.createTimeNotificationChannel

/** The prayer notification service, and the lock screen it opens. */
@RunWith(RobolectricTestRunner::class)
class NotificationShowServiceTest {

    /**
     * The Robolectric application; the service, the broadcasts and the system services all use it,
     * so shadows read from it see what the service did.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** The extras NotificationTimeHelper puts on the alarm's intent for a time. */
    private fun timeIntent() = Intent(context, NotificationShowService::class.java).putExtras(Bundle().apply {
        putSerializable("TIME_NAME", TimeNames.FAJR)
        putSerializable("TIME", ZonedDateTime.now())
        putParcelable("VARIANT", TimeNotificationVariant.TIME)
        putParcelable("SOUND", NotificationSound.longSonar)
        // REQUEST_CODE is the only extra that badExtrasStillGoForegroundThenStop keeps, so the
        // other five extras are what separate a full start from the bad-extras path.
        putInt("REQUEST_CODE", 101)
        putInt("ICON_RES", R.drawable.ic_notification_sound_enabled)
    })

    /**
     * Runs the messages waiting on the main looper, including broadcast delivery, which
     * Robolectric's paused looper holds until this call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun postsTheTimeNotificationAndStopsOnTheStopAction() {
        // Creates the time-notification channel before the service posts to it.
        createTimeNotificationChannel(context)
        // startCommand(0, 1) passes no flags and start ID 1; the second start below uses ID 2.
        val controller = Robolectric.buildService(NotificationShowService::class.java, timeIntent())
            .create().startCommand(0, 1)
        val service = controller.get()
        val notification = shadowOf(service).lastForegroundNotification
        // 1000 is the foreground notification's ID; the silent notification checked at the end is
        // expected under 1001.
        assertEquals(1000, shadowOf(service).lastForegroundNotificationId)
        // The title follows the FAJR value passed in TIME_NAME.
        assertEquals("Fajr", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Prayer is better than sleep", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The service keeps running after the start, until the stop broadcast below.
        assertFalse(shadowOf(service).isStoppedBySelf)
        // The app hears of the time (App logs it).
        val received = shadowOf(context).broadcastIntents.single { it.action == "prayer_time_facade_notification_time_is_received" }
        // single throws unless exactly one broadcast had this action, so a duplicate send also
        // fails the test; the cast throws if the extra is not a ZonedDateTime.
        assertNotNull(received.getSerializableExtra("zone_date_time_param") as ZonedDateTime)
        // A second start while it runs replaces its receivers rather than adding to them.
        controller.startCommand(0, 2)
        // After two starts exactly one receiver handles the stop action; if the second start had
        // registered again, the count would be 2.
        assertEquals(1, shadowOf(context).getReceiversForIntent(Intent("NOTIFICATION_STOP_SOUND_ACTION")).size)

        // setPackage limits delivery to this app's receivers.
        context.sendBroadcast(Intent("NOTIFICATION_STOP_SOUND_ACTION").setPackage(context.packageName))
        idle()
        // The stop receiver ends the service through stopSelf, which isStoppedBySelf records.
        assertTrue(shadowOf(service).isStoppedBySelf)
        // The sound ends with the silent notification left in the shade.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(shadowOf(manager).getNotification(1001))
        // Completes the service lifecycle that the controller began.
        controller.destroy()
    }

    @Test
    fun badExtrasStillGoForegroundThenStop() {
        // Only REQUEST_CODE is set, so TIME_NAME, TIME, VARIANT, SOUND and ICON_RES are all
        // absent.
        val intent = Intent(context, NotificationShowService::class.java).putExtra("REQUEST_CODE", 101)
        val controller = Robolectric.buildService(NotificationShowService::class.java, intent)
            .create().startCommand(0, 1)
        // Android requires a service started in the foreground to call startForeground, so the
        // service does that under ID 1000 despite the bad extras and then stops itself at once.
        assertEquals(1000, shadowOf(controller.get()).lastForegroundNotificationId)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        controller.destroy()
    }

    @Test
    fun lockScreenOpensFromTheFullScreenIntentAndClosesWhenTheSoundEnds() {
        createTimeNotificationChannel(context)
        val controller = Robolectric.buildService(NotificationShowService::class.java, timeIntent())
            .create().startCommand(0, 1)
        val service = controller.get()
        // The activity binds to the running service.
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, NotificationShowService::class.java),
            service.onBind(Intent(context, NotificationShowService::class.java)),
        )
        // The full-screen intent leads to the lock screen; savedIntent is the Intent wrapped
        // inside that PendingIntent.
        val fullScreen = shadowOf(service).lastForegroundNotification.fullScreenIntent
        val intent = shadowOf(fullScreen).savedIntent
        assertEquals(LockScreenActivity::class.java.name, intent.component!!.className)

        // setup runs create, start and resume; idle then lets the bind to the service connect.
        val activity = Robolectric.buildActivity(LockScreenActivity::class.java, intent).setup().get()
        idle()
        // The activity stays open while the sound is playing.
        assertFalse(activity.isFinishing)

        // Volume down: first the alarm stream drops to 3, then the adhan is muted.
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The alarm volume starts at 7, and the first volume-down is expected to land at 3, not 6,
        // so the press does more than lower the volume by one step.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 7, 0)
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_ALARM))
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        idle()
        // The second press leaves the stream alone and sets the volume of the shared player to 0f;
        // the player is the process-wide instance that getInstance returns.
        assertEquals(0f, PrayerTimePlayerImpl.getInstance(context).player!!.volume)

        // This broadcast signals that the sound has ended; the activity is expected to finish when
        // it hears it.
        context.sendBroadcast(Intent(NotificationShowService.ACTION_FINISHED_SOUND).setPackage(context.packageName))
        idle()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }
}
