package islam.islamapp.presentation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import m1.AnalyticsLogger;

import org.json.JSONException;
import org.json.JSONObject;

import y.NullChecks;

/**
 * This class is represent a broadCastReceiver Class.
 * we use this class to collect some data about the notification when it fire such as delay
 * (curTime - prayerTime)
 */
public final class PrayerTimeReceiver extends BroadcastReceiver {

    /**
     * This method run every time the broadcast is received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            NullChecks.checkNotNullParameter(context, "context");
            NullChecks.checkNotNullParameter(intent, "intent");
            // Both extras are in seconds. A missing prayerTime reads as 0 and is logged as an
            // error instead of a delay. A missing currentTime falls back to the current time in
            // seconds.
            long prayerTimeInSeconds = intent.getLongExtra("prayerTime", 0L);
            long currentTime = intent.getLongExtra("currentTime",
                    System.currentTimeMillis() / 1000L);

            JSONObject jsonObject = new JSONObject();
            if (prayerTimeInSeconds == 0L) {
                jsonObject.put("Error", "prayerTimeInSeconds == null");
            } else {
                // Example: prayerTime 1000 and currentTime 1090 give a Delay of 90 seconds.
                jsonObject.put("Delay", currentTime - prayerTimeInSeconds);
            }
            AnalyticsLogger.getInstance().logEvent("Notification is fire", jsonObject);
        } catch (JSONException e) {
            // onReceive cannot declare a checked JSONException, so it is rethrown as is, without
            // wrapping.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is what propagates.
        throw (T) thrown;
    }
}
