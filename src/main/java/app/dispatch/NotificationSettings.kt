package app.dispatch

import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.search.SectionLambda
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColorsDefaults
import app.ui.theme.curLayerTop
import app.ui.theme.menuButtonTopTextColor
import app.ui.theme.titleTextColor
import detect.SamsungChecks
import islam.galrivio.notificationsetting.presentation.NotificationSettingViewModel
import islam.islamapp.R
import settings.menu.MenuItem2

/**
 * Draws the checkable items under one title, then the link-only items. An item that is neither a
 * CheckableItem nor a NonCheckableItem or InfoItem lands in neither list and is not drawn.
 */
@Composable
fun NotificationSettings(viewModel: NotificationSettingViewModel, settings: List<MenuItem2>) {
    val context = LocalContext.current
    // Items that can be switched on or off in the system settings
    val checkable = settings.filterIsInstance<MenuItem2.CheckableItem>()
    // Items that only link to the system settings
    val linkOnly = settings.filter { it is MenuItem2.NonCheckableItem || it is MenuItem2.InfoItem }

    // The result is passed to handleActivityResult, which ignores it and always asks the view
    // model to refresh.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(viewModel, it)
    }
    val colors = ThemeColorsDefaults.localThemeColors.current

    Column(modifier = Modifier.fillMaxWidth().background(colors.curLayerTop)) {
        if (checkable.isNotEmpty()) {
            Title(stringResource(R.string.notifications_setting_title))
            Spacer(Modifier.height(24.dp))
            checkable.forEachIndexed { index, item ->
                val intent = getIntent(menuItemId = item.id, context = context)
                // The click action is null when getIntent has no intent for the item's id.
                val clickAction: (() -> Unit)? = intent?.let { { handleItemButtonClick(item, launcher, it, context) } }
                ToggleSetting(
                    imageRes = item.iconRes,
                    settingName = item.title,
                    description = item.subtitle,
                    clickAction = clickAction,
                    locked = item.isEnabled,
                    menuButtonTopTextColor = colors.menuButtonTopTextColor,
                    enabledText = stringResource(item.enabledTextRes),
                    disabledText = stringResource(item.disabledTextRes),
                )
                // A 16dp spacer goes only between items.
                if (index + 1 != checkable.size) Spacer(Modifier.height(16.dp))
            }
        }
        if (linkOnly.isNotEmpty()) {
            // The second title and its 24dp gap appear only when the checkable section was drawn.
            if (checkable.isNotEmpty()) {
                Spacer(Modifier.height(24.dp))
                Title(stringResource(R.string.more))
            }
            Spacer(Modifier.height(24.dp))
            linkOnly.forEachIndexed { index, item ->
                val intent = getIntent(menuItemId = item.id, context = context)
                val clickAction: (() -> Unit)? = intent?.let { { handleItemClick(item, context, it) } }
                // Link-only items are always passed locked = true, while checkable items pass
                // item.isEnabled.
                ToggleSetting(
                    imageRes = item.iconRes,
                    settingName = item.title,
                    description = item.subtitle,
                    clickAction = clickAction,
                    locked = true,
                    menuButtonTopTextColor = colors.menuButtonTopTextColor,
                    enabledText = stringResource(R.string.go_to_settings),
                    disabledText = stringResource(R.string.ready),
                )
                if (index + 1 != linkOnly.size) Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/**
 * The result is unused, so the view model refreshes on any return from the launched screen,
 * whether or not anything was changed there.
 */
private fun handleActivityResult(viewModel: NotificationSettingViewModel, result: ActivityResult) {
    viewModel.updateStateWithTimer()
}

private fun handleItemButtonClick(
    item: MenuItem2.CheckableItem,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    intent: Intent,
    context: Context
) {
    AnalyticsLogger.logPressedNotificationSettingButton(item.id)

    // The battery saver screen is opened through the launcher so the state is refreshed on return
    if (item.id == "oneui_id_battery_saver") {
        launcher.launch(intent)
    } else {
        context.startActivity(intent)
    }
}

private fun handleItemClick(item: MenuItem2, context: Context, intent: Intent) {
    AnalyticsLogger.logPressedNotificationSettingButton(item.id)
    context.startActivity(intent)
}

@Composable
private fun Title(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = ThemeColorsDefaults.localThemeColors.current.titleTextColor,
        style = LocalTypographyHolder.localTypography.current.titleTextStyle.copy(fontWeight = FontWeight.Bold)
    )
}

/**
 * One setting's card in [menuButtonTopTextColor]: icon, name, description, and a button that runs
 * [clickAction] (none without it), titled [enabledText] while [locked], else [disabledText].
 */
@Composable
private fun ToggleSetting(
    imageRes: Int,
    settingName: Int,
    description: Int?,
    clickAction: (() -> Unit)?,
    locked: Boolean,
    menuButtonTopTextColor: Color,
    enabledText: String,
    disabledText: String,
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = menuButtonTopTextColor),
    ) {
        SectionLambda(imageRes, settingName, description, clickAction, locked, enabledText, disabledText)()
    }
}

/**
 * Only the two known ids produce an intent. Any other id returns null, and that item gets no click
 * action.
 */
private fun getIntent(menuItemId: String, context: Context): Intent? {
    return when (menuItemId) {
        "miui_id_autostart" -> SamsungChecks.miuiAutostartIntent(context)

        "oneui_id_battery_saver" -> {
            Intent().apply {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                // If the app is already exempt, the general battery-optimization list opens.
                // Otherwise the per-app request opens, which needs the "package:" URI set below.
                if (powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                    action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                } else {
                    action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    data = Uri.parse("package:" + context.packageName)
                }
            }
        }

        else -> null
    }
}
