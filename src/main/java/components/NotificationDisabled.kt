/*
 * Emits the notification-disabled view's spacers, texts and buttons as loose children, so the
 * caller's layout arranges them. The primary button reports its click, then either launches the
 * runtime POST_NOTIFICATIONS request or, when no dialog can appear, opens the app's notification
 * settings. The text button reports its click and always opens the settings.
 */
package components

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.notification.AccessNotificationPermissionClick
import app.notification.NotificationPermissionEvent
import app.notification.OpenNotificationSettingsClick
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColorsDefaults
import app.util.AppUtils
import islam.galrivio.domain.utils.NotificationPermissionState
import islam.galrivio.domain.utils.getNotificationPermissionState
import islam.galrivio.domain.utils.requestNotificationPermission
import islam.islamapp.R

/**
 * The texts and the two buttons of the notification-disabled view: ask for the permission (the
 * system settings once it is blocked), or open the app's notification settings. Each click is
 * reported to [action] first.
 */
@Composable
fun NotificationDisabled(action: (NotificationPermissionEvent) -> Unit) {
    val context = LocalContext.current
    val colors = ThemeColorsDefaults.localThemeColors.current
    val typography = LocalTypographyHolder.localTypography.current
    val launcher = requestNotificationPermission { }
    // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE opens this app's own notification
    // page; the action exists from API level 26.
    val openSettings = {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }
    Spacer(Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.notifications_disabled),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = colors.textPrimary,
        style = typography.title,
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(R.string.notifications_disabled_subtitle),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = colors.secondaryText,
        style = typography.body,
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(24.dp))
    AppUtils.ClickableButton(text = stringResource(R.string.allow_notifications)) {
        // The event is reported before the permission request or settings screen starts, so it is
        // sent whichever branch follows.
        action(AccessNotificationPermissionClick)
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), and once it
        // is permanently denied the system shows no dialog, so in both cases settings is the only
        // route. For example, API 33 with any state other than PermanentlyDenied launches the
        // request, while API 31 always opens settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            getNotificationPermissionState(context) != NotificationPermissionState.PermanentlyDenied
        ) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            openSettings()
        }
    }
    AppUtils.ClickableTextButton(text = stringResource(R.string.go_to_settings)) {
        action(OpenNotificationSettingsClick)
        openSettings()
    }
}
