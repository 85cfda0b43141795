/*
 * Posts a prayer notification each time this broadcast arrives, starts NotificationService and
 * rebroadcasts the prayer time and current time in seconds. On Android O and later it deletes the
 * fixed "PrayerNotification" channel and the channel whose id was saved in preferences. It then
 * creates a fresh high-importance channel with a random UUID id and saves that id so the next call
 * can delete it. Because a channel's sound cannot be changed after creation, a new channel is what
 * lets the current nf.getSound() take effect.
 */
package islam.prayertimes.notifications.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build
import islam.prayertimes.notifications.NotificationService
import oa.NotificationFactory
import java.util.UUID

class NotificationTimeReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val nf = NotificationFactory(context, intent)

        // инициализция менеджера уведомлений
        val notificationManager = nf.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // упраздняем старый канал уведомлений
            if (notificationManager.getNotificationChannel("PrayerNotification") != null) {
                notificationManager.deleteNotificationChannel("PrayerNotification")
            }

            // если идентификатор канала уведомлений сохранен в переменной
            // то значит канал был создан  => удаляем его
            nf.paramProvider.preferences.getString("NotificationTimeChannelId", null)?.let { channelId ->
                notificationManager.deleteNotificationChannel(channelId)
            }

            // создаем канал
            val channelId = UUID.randomUUID().toString()
            val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

            val channel = NotificationChannel(channelId, "Намаз", NotificationManager.IMPORTANCE_HIGH).apply {
                description = null
                setSound(nf.getSound(), audioAttributes)
                enableLights(true)
                setLightColor(Color.GREEN)
                enableVibration(true)
                // The pattern alternates off and on durations in milliseconds: wait 1000, vibrate
                // 1000, wait 1000.
                vibrationPattern = longArrayOf(1000, 1000, 1000)
            }

            // регистрируем канал в системе
            notificationManager.createNotificationChannel(channel)

            // отправляем уведомление
            notificationManager.notify(0, nf.buildNotification(channelId))

            // сохраняем идентификатор канала уведомлений
            nf.paramProvider.preferences.edit().putString("NotificationTimeChannelId", channelId).apply()
        }
        else {
            // Channels do not exist before O, so this random id is only passed to
            // buildNotification and is never saved.
            val channelId = UUID.randomUUID().toString()
            notificationManager.notify(0, nf.buildNotification(channelId))
        }

        // запускаем службу уведомлений
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A service started this way must call startForeground soon after starting, or the
            // system stops the app.
            context.startForegroundService(Intent(context, NotificationService::class.java))
        }
        else
        {
            context.startService(Intent(context, NotificationService::class.java))
        }

        // рассылаем время намаза и текущее время в секундах
        val prayerTime = intent.getLongExtra("prayerTime", 0) / 1000
        val currentTime = System.currentTimeMillis() / 1000
        val broadcastIntent = Intent("broadCastName")
        broadcastIntent.putExtra("prayerTime", prayerTime)
        broadcastIntent.putExtra("currentTime", currentTime)
        context.sendBroadcast(broadcastIntent)
    }
}
