/*
 * Sets and cancels exact wake-up alarms that start a foreground service. Both methods build the
 * PendingIntent with the same flags, so cancel removes an alarm that was set with the same request
 * code and an equal intent, with extras not compared.
 */
package ru.galrivio.prayertimes.internal.domain

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import ru.galrivio.prayertimes.internal.data.util.toEpochMilli

internal class NotificationManager(
  private val applicationContext: Context
) {

  private val alarmManager: AlarmManager =
    applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

  fun set(time: ZonedDateTime, requestCode: Int, intent: Intent) {
    val pendingIntent = PendingIntent.getForegroundService(
      applicationContext,
      requestCode,
      intent,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    // Trigger when the device's local clock reaches the wall-clock value of the given time
    val timeOffset =
      ChronoUnit.MILLIS.between(LocalDateTime.now(), time.toLocalDateTime())
    // Moves the current system instant forward by the wall-clock gap. For example, a local clock
    // at 10:00 and a target wall time of 10:30 give now plus 30 minutes.
    val requiredLocalTime = ZonedDateTime.ofInstant(
      Instant.ofEpochMilli(System.currentTimeMillis().plus(timeOffset)),
      time.zone
    )

    // RTC_WAKEUP wakes the device, even when idle, one second after that instant.
    alarmManager.setExactAndAllowWhileIdle(
      AlarmManager.RTC_WAKEUP,
      requiredLocalTime.toEpochMilli() + 1000,
      pendingIntent
    )
  }

  fun cancel(requestCode: Int, intent: Intent) {
    val pendingIntent = PendingIntent.getForegroundService(
      applicationContext,
      requestCode,
      intent,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    alarmManager.cancel(pendingIntent)
  }
}
