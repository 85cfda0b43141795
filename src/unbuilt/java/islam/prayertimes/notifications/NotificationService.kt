/*
 * Recomputes prayer times and arms one exact wake-up alarm for the next upcoming time. onCreate
 * gets the AlarmManager and, on API 26+, creates a channel and enters the foreground.
 * onStartCommand then cancels the earlier broadcast, gathers today's and tomorrow's times, sorts
 * them with TimedPrayerComparator using the stored enable flags and notification params, and
 * schedules NotificationTimeReceiver for the first time after now before stopping itself.
 * alarmManager must be assigned in onCreate before onStartCommand reads it.
 */
package islam.prayertimes.notifications

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import islam.prayertimes.notifications.receivers.NotificationTimeReceiver
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import ja.PlacemarkProvider
import la.PrayerCalculator
import ma.LocationProvider
import ma.TimeNotificationParamProvider
import ma.PrayerTimesProvider
import oa.TimedPrayerComparator
import pa.TimeName

class NotificationService: Service() {

    override fun onBind(intent: Intent?): IBinder {
        TODO("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        // alarmManager is lateinit, so onStartCommand depends on this assignment having already
        // run.
        alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Notification channels exist only from API 26, so older versions skip the channel and the
        // foreground start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel("Channel", "Notifications",
                NotificationManager.IMPORTANCE_DEFAULT)

            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(serviceChannel)

            val notificationBuilder = NotificationCompat.Builder(this, "Channel")
            notificationBuilder.setContentTitle("")
            notificationBuilder.setContentText("")
            val notification = notificationBuilder.build()

            startForeground(1, notification)
        }
    }

    lateinit var alarmManager : AlarmManager

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //cancel previous alarms
        val cancelIntent = Intent(this, NotificationTimeReceiver::class.java)
        // PendingIntent matching uses the request code and the intent's component and ignores
        // extras, so this cancels the alarm set below with code 10.
        cancelIntent.putExtra("RequestCode", 10)
        cancelIntent.putExtra("TimeName", TimeName.FAJR)
        val sender = PendingIntent.getBroadcast(this, 10, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.cancel(sender)

        val timesEnable = PrayerTimesProvider(applicationContext).get()
        val timeNotificationParam = TimeNotificationParamProvider(applicationContext).get()

        // Holds the pairs from both days, so tomorrow's times are still there once all of today's
        // have passed.
        val list = mutableListOf<Pair<TimeName, ZonedDateTime>>()
        //calculate prayer times for 2 days
        repeat(2){
            // it is 0 and then 1, giving today and then tomorrow.
            val date = LocalDate.now().plusDays(it.toLong())
            val placemark = PlacemarkProvider(applicationContext).get()
            val location = placemark?.iLocation?.location!!
            val zone = ZoneId.systemDefault()
            val method = LocationProvider(applicationContext).get()
            val times = PrayerCalculator.calculate(location, date,zone, method)
            for ((timeName,time) in times) {
                list.add(Pair(timeName,time))
            }
            // Sorting and scheduling wait for the second pass, when both days are in list; the
            // return inside repeat exits onStartCommand.
            if (it>0){
                list.sortWith(TimedPrayerComparator(timesEnable,timeNotificationParam))
                //check if not empty
                if (list.isNotEmpty()){
                    // At 23:00, after today's last time, the first future entry comes from
                    // tomorrow.
                    val nextTime = list.first { t -> t.second.isAfter(ZonedDateTime.now()) }

                    // schedule the alarm for the next upcoming time
                    val alarmIntent = Intent(this, NotificationTimeReceiver::class.java)
                    alarmIntent.putExtra("RequestCode", 10)
                    // The receiver gets the time's name value and its instant in epoch
                    // milliseconds.
                    alarmIntent.putExtra("TimeName", nextTime.first.value)
                    alarmIntent.putExtra("prayerTime", nextTime.second.toInstant().toEpochMilli())

                    // The same request code with FLAG_UPDATE_CURRENT replaces the extras of any
                    // existing matching PendingIntent.
                    val pendingIntent = PendingIntent.getBroadcast(this, 10,
                        alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)

                    Log.d("LCN", "setAlarm:  ${nextTime.second}")

                    // setExactAndAllowWhileIdle, available from API 23, still fires in Doze; older
                    // versions use setExact.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                            nextTime.second.toInstant().toEpochMilli(),
                            pendingIntent)
                    else
                        alarmManager.setExact(
                            AlarmManager.RTC_WAKEUP, nextTime.second.toInstant().toEpochMilli(),
                            pendingIntent)
                }
                // Once the alarm is set the service stops, and the alarm alone carries the
                // schedule.
                stopSelf()
                return START_STICKY
            }
        }

        return START_STICKY
    }

}
