package ru.galrivio.prayertimes.internal.presentation

import android.app.Activity
import androidx.annotation.RequiresApi

/**
 * Forwards the activity's screen-capture notifications to onScreenCaptured. The platform offers
 * this from API level 34.
 */
@RequiresApi(34)
internal class ScreenCaptureWatcher(
    private val activity: Activity,
    private val onScreenCaptured: () -> Unit,
) {
    // A single callback instance is kept, so unregister removes exactly the one register added.
    private val callback = Activity.ScreenCaptureCallback { onScreenCaptured() }

    fun register() {
        // Delivered on the main executor, so onScreenCaptured runs on the main thread.
        activity.registerScreenCaptureCallback(activity.mainExecutor, callback)
    }

    fun unregister() {
        activity.unregisterScreenCaptureCallback(callback)
    }
}
