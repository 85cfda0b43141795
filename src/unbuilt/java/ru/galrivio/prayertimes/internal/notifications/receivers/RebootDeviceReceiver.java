/*
 * Runs when this receiver gets a broadcast: it logs "Application rebooted" and asks the SDK facade
 * to update notifications with the reason "reboot". The intent's action is not checked, so every
 * broadcast delivered here triggers the update.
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

public final class RebootDeviceReceiver extends BroadcastReceiver {

    private static String rebootLogMessage(LogScope $this$logStaticInfo) {
        return "Application rebooted";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogging.logger.info(scope -> rebootLogMessage(scope), "ru.galrivio.prayertimes/RebootDeviceReceiver.kt", 13);
        // The cast requires PrayerTimeSdk.facade() to return a PrayerTimeFacadeImpl; any other
        // implementation throws ClassCastException.
        PrayerTimeFacade facade = PrayerTimeSdk.facade();
        ((PrayerTimeFacadeImpl) facade).updateNotification$prayertimes("reboot");
    }
}
