/*
 * Schedules and cancels exact wake-up broadcasts through the system AlarmManager. The alarm
 * manager is looked up once from the application context in the constructor and reused by every
 * call. set and cancel build the broadcast PendingIntent with identical context and flags, so
 * cancel should receive the request code and intent that set was given.
 */
package ru.galrivio.prayertimes.internal.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class NotificationManager {
    public static final int $stable = 8;
    private final Context applicationContext;
    private final AlarmManager alarmManager;

    public NotificationManager(Context applicationContext) {
        this.applicationContext = applicationContext;
        Object systemService = applicationContext.getSystemService("alarm");
        this.alarmManager = (AlarmManager) systemService;
    }

    public final boolean canScheduleExact() {
        // Below API level 31 exact alarms need no user grant, so this returns true without asking
        // the alarm manager. From 31 on, the answer comes from canScheduleExactAlarms.
        return Build.VERSION.SDK_INT < 31 || this.alarmManager.canScheduleExactAlarms();
    }

    public final void cancel(int requestCode, Intent intent) {
        // 335544320 = FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE
        PendingIntent broadcast = PendingIntent.getBroadcast(this.applicationContext, requestCode, intent, 335544320);
        this.alarmManager.cancel(broadcast);
    }

    /**
     * triggerAtMillis is wall-clock time in epoch milliseconds, and the alarm is allowed to fire
     * while the device is idle. From API level 31 the platform refuses exact alarms unless
     * canScheduleExact holds.
     */
    public final void set(long triggerAtMillis, int requestCode, Intent intent) {
        PendingIntent broadcast = PendingIntent.getBroadcast(this.applicationContext, requestCode, intent, 335544320);
        // 0 = RTC_WAKEUP
        this.alarmManager.setExactAndAllowWhileIdle(0, triggerAtMillis, broadcast);
    }
}
