/*
 * Ties a broadcast receiver for the widget-pin success action to the composable's lifetime. The
 * receiver is registered when the composable enters composition or the context changes, and
 * unregistered on dispose.
 */
package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import islam.galrivio.appwidgets.presentation.utils.ACTION_SUCCESS_PIN_WIDGET

/**
 * While in composition, hands each "ACTION_SUCCESS_PIN_WIDGET" broadcast (the launcher's pin
 * callback) to [onReceive].
 */
@Composable
fun PinWidgetSuccessReceiver(onReceive: (Intent?) -> Unit) {
    val context = LocalContext.current
    // The receiver is registered once per context; rememberUpdatedState lets it call the latest
    // onReceive without re-registering.
    val currentOnReceive by rememberUpdatedState(onReceive)
    DisposableEffect(context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                currentOnReceive(intent)
            }
        }
        // With RECEIVER_NOT_EXPORTED, other apps cannot deliver broadcasts to this receiver.
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter(ACTION_SUCCESS_PIN_WIDGET), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Without this, the registration would outlive the composable and keep the receiver and
        // context alive.
        onDispose { context.unregisterReceiver(receiver) }
    }
}
