/*
 * Lets the user pick how notifications behave for one prayer time, passed in the launching intent
 * under "PRAYER". On create, the saved time-to-parameter map is loaded, a list of candidate
 * parameters is built and shown in a RecyclerView with the stored choice marked. Each selection
 * overwrites that time's entry in the shared map and plays a preview of its sound. On pause, the
 * whole map is written as JSON to shared preferences, and the notification service is started if a
 * placemark has been stored.
 */
package islam.islamapp.presentation.view.notificationsTimeParams

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import helpers.SilentModeHandler
import islam.islamapp.R
import islam.prayertimes.notifications.NotificationService
import islam.prayertimes.notifications.TimeNotificationParam
import islam.prayertimes.prayerTime.TimeNames
import java.util.ArrayList
import java.util.HashMap
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import storage.TimeNotificationParamProvider
import model.NotificationType
import adapters.NotificationAdapter
import items.AdapterItem
import items.ListItem
import items.RVItem
import listeners.NavigateUpListener

class NotificationTimeParams : AppCompatActivity(), NotificationAdapter.Listener{
    lateinit var selectedTime: TimeNames
    lateinit var recyclerView: RecyclerView
    var mediaPlayer: MediaPlayer? = null
    /**
     * Shared between selection and pause: onItemSelected mutates it and onPause persists it, so
     * changes survive only once the activity pauses.
     */
    lateinit var timeIsNotificationParams: HashMap<TimeNames, TimeNotificationParam>
    /**
     * Positions here match the RVItem indices, so the index passed to onItemSelected addresses
     * this list directly.
     */
    lateinit var paramsOptions: ArrayList<TimeNotificationParam>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_notification_prayers)
        // The cast throws if the extra is missing or is not a TimeNames value.
        selectedTime = intent.getSerializableExtra("PRAYER") as TimeNames
        timeIsNotificationParams = TimeNotificationParamProvider(applicationContext).load()
        recyclerView = findViewById(R.id.rvSettingsNotificationPrayers)
        // These four options are always present, at indices 0 to 3.
        val param : ArrayList<TimeNotificationParam> = arrayListOf(
            TimeNotificationParam(NotificationType.NONE),
            TimeNotificationParam(NotificationType.SILENT),
            TimeNotificationParam(NotificationType.DEFAULT, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString()),
            TimeNotificationParam(NotificationType.ALARM, "android.resource://${packageName}/2131820547")
        )

        // Only these times offer the adhan option
        val timeFlag = when(selectedTime.ordinal){
            // Any ordinal outside 0 to 9 throws, so TimeNames values beyond that range would crash
            // this screen.
            0, 2, 5, 8
                -> false
            // For example, ordinal 1 yields true and an ADHAN option is appended as the fifth
            // entry, index 4.
            1, 3, 4, 6, 7, 9
                -> true
            else -> throw NoWhenBranchMatchedException()
        }

        if (timeFlag) {
            // FAJR gets its own adhan recording; every other time with the option shares one.
            if (selectedTime == TimeNames.FAJR) param.add(TimeNotificationParam(NotificationType.ADHAN, audioId = R.raw.azan_fajr_mishary_rashid))
            else param.add(TimeNotificationParam(NotificationType.ADHAN, audioId = R.raw.azan_mishary_rashid))
        }
        paramsOptions = param

        val toolbar = findViewById<Toolbar>(R.id.toolbarSettingsNotificationPrayers)
        toolbar.title = TimeNames.string(selectedTime, resources)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(NavigateUpListener(this))
        val adapterList = arrayListOf<ListItem>()
        val rVList = arrayListOf<ListItem>()
        // Each item keeps its index i, so a tap reports the matching position in paramsOptions.
        rVList.addAll((0 .. paramsOptions.size - 1).map { i ->
            val iconRes = when(paramsOptions[i].type){
                NotificationType.NONE -> R.drawable.ic_notification_disabled
                NotificationType.SILENT -> R.drawable.ic_notification_silent
                NotificationType.ADHAN,
                NotificationType.DEFAULT,
                NotificationType.ALARM -> R.drawable.ic_notification_enabled
            }
            val text = when(paramsOptions[i].type){
                NotificationType.NONE -> "Выключить"
                NotificationType.SILENT -> "Без звука"
                NotificationType.DEFAULT -> "По умолчанию"
                NotificationType.ALARM -> "Длинный сигнал"
                NotificationType.ADHAN -> "Азан"
            }
            RVItem(iconRes, text, i)
        })

        // Returns -1 when the stored type matches no option, for instance a stored ADHAN for a
        // time that does not offer it.
        val selectedIndex = findSelectedIndex()
        adapterList.add(AdapterItem(NotificationAdapter(rVList, this, selectedIndex)))
        recyclerView.adapter = NotificationAdapter(adapterList, this, findSelectedIndex())
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
        // The map is written under "TimeNotificationParams"; ignoreUnknownKeys only affects
        // decoding, not this encode.
        applicationContext.getSharedPreferences("TimeIsNotification", Context.MODE_PRIVATE)
            .edit()
            .putString("TimeNotificationParams",
                Json { ignoreUnknownKeys = true }.encodeToString(timeIsNotificationParams))
            .apply()
        // The service is started only when a placemark has been saved.
        if (applicationContext.getSharedPreferences("Placemark", Context.MODE_PRIVATE).contains("iPlacemark"))
            startService(Intent(applicationContext, NotificationService::class.java))
    }

    override fun onItemSelected(itemIndex: Int) {
        releasePlayer()
        // Stores the option object itself, so the map entry and the paramsOptions entry are the
        // same instance.
        timeIsNotificationParams[selectedTime] = paramsOptions[itemIndex]
        // DEFAULT and ALARM options carry a URI, so their preview is played from it.
        timeIsNotificationParams[selectedTime]?.audioUri?.let {
            mediaPlayer = MediaPlayer.create(applicationContext, Uri.parse(it))
            mediaPlayer!!.start()
        }
        // ADHAN options carry a raw resource id instead.
        timeIsNotificationParams[selectedTime]?.audioId?.let {
            mediaPlayer = MediaPlayer.create(applicationContext, it)
            mediaPlayer!!.start()
        }
        // Choosing SILENT on Android Q or newer also hands the notification stream to
        // SilentModeHandler.
        if (timeIsNotificationParams[selectedTime]?.type == NotificationType.SILENT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            SilentModeHandler(applicationContext, 24).handle(AudioManager.STREAM_NOTIFICATION)
    }

    fun findSelectedIndex(): Int {
        for (i in 0 .. paramsOptions.size - 1){
            // Matching is by type alone, so the first option with the stored type wins; the map
            // must hold an entry for selectedTime.
            if (timeIsNotificationParams[selectedTime]!!.type == paramsOptions[i].type) return i
        }
        return -1
    }

    /**
     * Stops and frees the player only while it is playing.
     */
    fun releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        }
    }

    companion object
}
