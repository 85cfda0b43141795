/*
 * Runs when this receiver gets a broadcast: it logs "Application updated" and asks the SDK facade
 * to update notifications with the reason "update_app". The intent's action is not checked, so
 * every broadcast delivered here triggers the update.
 */
package ru.galrivio.prayertimes.internal.notifications.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.galrivio.prayertimes.api.PrayerTimeFacade;
import ru.galrivio.prayertimes.api.PrayerTimeSdk;
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl;

import unnamed.AppLogging;
import unnamed.LogScope;

public final class UpdateAppReceiver extends BroadcastReceiver {

    private static String updateLogMessage(LogScope $this$logStaticInfo) {
        return "Application updated";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogging.logger.info(scope -> updateLogMessage(scope), "ru.galrivio.prayertimes/UpdateAppReceiver.kt", 15);
        // The cast requires PrayerTimeSdk.facade() to return a PrayerTimeFacadeImpl; any other
        // implementation throws ClassCastException.
        PrayerTimeFacade facade = PrayerTimeSdk.facade();
        ((PrayerTimeFacadeImpl) facade).updateNotification$prayertimes("update_app");
    }
}
