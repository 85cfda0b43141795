/*
 * Forwards the Activity's screen-capture notifications to the onScreenCaptured function,
 * delivering them on the activity's main executor. register and unregister must be called in
 * pairs. Both pass the same callback instance, so unregister removes exactly what register added.
 * The Activity screen-capture callback API exists only on Android 14 (API 34) and later.
 */
package ru.galrivio.prayertimes.internal.presentation;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenCaptureWatcher {
    public static final int $stable = 8;
    private final Activity activity;
    private final Activity.ScreenCaptureCallback callback;
    private final Function0<Unit> onScreenCaptured;

    public ScreenCaptureWatcher(Activity activity, Function0<Unit> onScreenCaptured) {
        this.activity = activity;
        this.onScreenCaptured = onScreenCaptured;
        // Created once per watcher and kept in a final field, because
        // unregisterScreenCaptureCallback only removes a callback when it is given the same
        // instance that was registered.
        this.callback = () -> callback$lambda$0(this);
    }

    private static final void callback$lambda$0(ScreenCaptureWatcher watcher) {
        watcher.onScreenCaptured.invoke();
    }

    public final void register() {
        Activity activity = this.activity;
        // Capture events are delivered through the main executor, so onScreenCaptured runs on the
        // UI thread.
        activity.registerScreenCaptureCallback(activity.getMainExecutor(), this.callback);
    }

    public final void unregister() {
        this.activity.unregisterScreenCaptureCallback(this.callback);
    }
}
