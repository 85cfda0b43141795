/*
 * Receives any broadcast delivered to it and refreshes widgets through
 * AppWidgetPickerNavGraph.update. The message it passes includes the incoming action.
 */
package islam.galrivio.appwidgets.data.receivers

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import islam.galrivio.appwidgets.presentation.AppWidgetPickerNavGraph
import kotlinx.coroutines.runBlocking

class UpdateWidgetsReceiver : BroadcastReceiver() {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
        // Blocks onReceive until the update finishes.
        runBlocking {
            AppWidgetPickerNavGraph.update(context, "InvalidProtocolBufferException: UpdateWidgetsReceiver action «${intent.action}»")
        }
    }
}
