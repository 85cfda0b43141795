/*
 * Maps the POST_NOTIFICATIONS permission to a NotificationPermissionState, either from the Boolean
 * a permission launcher returns or by checking the current status directly. Both paths use the
 * same rule. A grant gives Enabled. A denial with a rationale gives RationaleRequired. A denial
 * without one reads a stored flag, giving PermanentlyDenied when it is true and NotRequested
 * otherwise. Only the launcher callback writes that flag, and it does so when a rationale is due.
 */
package islam.galrivio.domain.utils

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import preferences.AppPreferences
import payment.NotificationKeys
import payment.NotificationsUtil

/**
 * Must run inside composition; the caller launches the returned launcher with the permission
 * string, and each response reaches result exactly once.
 */
@Composable
fun requestNotificationPermission(
    result: (state: NotificationPermissionState) -> Unit
): ManagedActivityResultLauncher<String, Boolean> {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val appPreferences = AppPreferences(context)
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        requestNotificationPermissionCallback(
            result = result,
            context = context,
            coroutineScope = coroutineScope,
            appPreferences = appPreferences,
            granted = it
        )
    }
    return launcher
}

private fun requestNotificationPermissionCallback(
    result: (state: NotificationPermissionState) -> Unit,
    context: Context,
    coroutineScope: CoroutineScope,
    appPreferences: AppPreferences,
    granted: Boolean
) {
    if (granted) {
        result(NotificationPermissionState.Enabled)
    } else {
        // The cast requires the composition's context to be an Activity, otherwise a
        // ClassCastException is thrown.
        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            context as Activity,
            android.Manifest.permission.POST_NOTIFICATIONS
        )
        if (showRationale) {
            // Once a rationale was shown, a later denial without rationale means the permission is blocked
            coroutineScope.launch {
                // The write is launched asynchronously, so result below is reported before the
                // flag is necessarily saved.
                appPreferences.put(NotificationKeys.CAN_BE_BLOCKED_NOTIFICATION_PERMISSION, true)
            }
            result(NotificationPermissionState.RationaleRequired)
        } else {
            // runBlocking holds the calling thread until the preference flow emits its first
            // value.
            val isPreviouslyDenied = runBlocking {
                appPreferences.observe(NotificationKeys.CAN_BE_BLOCKED_NOTIFICATION_PERMISSION).first()
            }
            if (isPreviouslyDenied) {
                result(NotificationPermissionState.PermanentlyDenied)
            } else {
                result(NotificationPermissionState.NotRequested)
            }
        }
    }
}

/**
 * Reports the state without prompting; enabled notifications take precedence over any rationale or
 * stored flag, and unlike the launcher callback this never writes the flag.
 */
fun getNotificationPermissionState(context: Context): NotificationPermissionState {
    val notificationEnabled = NotificationsUtil(context).isNotificationEnabled()
    return if (notificationEnabled) NotificationPermissionState.Enabled
    else {
        val shouldShowPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            context as Activity, android.Manifest.permission.POST_NOTIFICATIONS
        )
        if (shouldShowPermissionRationale) NotificationPermissionState.RationaleRequired
        else {
            val isDenied = runBlocking {
                AppPreferences(context).observe(NotificationKeys.CAN_BE_BLOCKED_NOTIFICATION_PERMISSION)
                    .first()
            }
            if (isDenied) NotificationPermissionState.PermanentlyDenied else NotificationPermissionState.NotRequested
        }
    }
}
