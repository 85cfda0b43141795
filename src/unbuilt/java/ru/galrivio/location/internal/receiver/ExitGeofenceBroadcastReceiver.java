/*
 * Broadcast receiver whose onReceive ignores both the context and the intent, so any broadcast
 * delivered to it has no effect.
 */
package ru.galrivio.location.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ExitGeofenceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Событие выхода из геозоны не обрабатывается.
    }
}
