/*
 * Refreshes notifications through the facade singleton when a broadcast arrives.
 */
package ru.galrivio.prayertimes.internal.data.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl

/**
 * После перезагрузки устройства обновляет уведомления
 */
class RebootDeviceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The intent's action is not checked, so any delivered broadcast triggers the refresh.
        PrayerTimeFacadeImpl.getInstance().updateNotification()
    }
}
