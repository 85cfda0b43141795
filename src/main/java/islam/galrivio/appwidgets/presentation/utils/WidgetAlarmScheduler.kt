/*
 * Schedules one exact wake-up broadcast to UpdateWidgetsReceiver for just after the next prayer
 * time. Each call cancels and replaces the previous alarm.
 */
package islam.galrivio.appwidgets.presentation.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import islam.galrivio.appwidgets.data.receivers.UpdateWidgetsReceiver
import java.time.Instant
import java.time.ZonedDateTime
import ru.galrivio.prayertimes.api.models.NextTimeModel

/**
 * A fixed request code makes every call target the same PendingIntent, so only one such alarm
 * exists at a time.
 */
private const val REQUEST_CODE = 1001001

fun Context.setAlarm(nextTime: NextTimeModel){
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val alarmIntent = Intent(this, UpdateWidgetsReceiver::class.java).apply {
        action = "ALARM"
    }

    val pendingIntent = PendingIntent.getBroadcast(
        this,
        REQUEST_CODE,
        alarmIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE
    )

    // The trigger time is now plus the milliseconds left, e.g. 90,000 ms at 12:00:00 gives
    // 12:01:30, placed in the prayer time's zone.
    val time = (System.currentTimeMillis() + nextTime.millsUntilNextTime).let {
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), nextTime.time.zone)
    }
    alarmManager.cancel(pendingIntent)
    // Milliseconds are dropped and 1000 is added, so 12:01:30.400 fires at 12:01:31.000, even in
    // idle mode.
    alarmManager.setExactAndAllowWhileIdle(
        AlarmManager.RTC_WAKEUP,
        time.toEpochSecond() * 1000 + 1000,
        pendingIntent
    )
}
