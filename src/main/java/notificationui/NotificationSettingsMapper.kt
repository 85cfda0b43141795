/*
 * Turns a settings Section model into the SettingAction that the notification settings screen
 * shows. toUIState maps Loading and Empty straight to fixed actions. The item lists of Setting and
 * Info both pass through mapSettingToUI, which builds a MenuItem2 for each of the three known
 * SectionItem objects. The two checkable items query battery-optimization status through the
 * context each time they are built, so a mapped state reflects the device at the moment of
 * mapping.
 */
package notificationui

import android.content.Context
import app.model.Empty
import app.model.Info
import app.model.Loading
import app.model.Section
import app.model.SectionItem
import app.model.Setting as Settings2
import app.model.MiuiSettingItem
import app.model.BatteryOptimizationItem
import app.model.NoInfo
import app.util.AppUtils
import islam.islamapp.R
import settings.menu.MenuItem2
import settings.menu.SettingAction

class NotificationSettingsMapper(private val context: Context) {

    /**
     * The three known items: MIUI autostart, the battery saver, and the silent-mode info.
     */
    private fun mapSettingToUI(setting: SectionItem): MenuItem2 {
        // This when has no else branch, so a new SectionItem subtype needs a branch here before
        // the code compiles.
        return when (setting) {
            MiuiSettingItem -> miuiAutostartUI()
            BatteryOptimizationItem -> oneUiBatterySaverUI()
            NoInfo -> silentMode()
        }
    }

    /**
     * The item is checked when battery optimization is not reported as disabled.
     */
    private fun miuiAutostartUI(): MenuItem2.CheckableItem {
        return MenuItem2.CheckableItem(
            id = "miui_id_autostart",
            iconRes = R.drawable.icon_alarm_disabled,
            title = R.string.notifications_setting_autostart_title,
            subtitle = R.string.notifications_setting_autostart_subtitle,
            enabledTextRes = R.string.explore_button,
            disabledTextRes = R.string.check_button,
            isEnabled = !AppUtils.isBatteryOptimizationIgnored(context)
        )
    }

    /**
     * This uses the same inverted check as the autostart item.
     */
    private fun oneUiBatterySaverUI(): MenuItem2.CheckableItem {
        return MenuItem2.CheckableItem(
            id = "oneui_id_battery_saver",
            iconRes = R.drawable.icon_timer,
            title = R.string.notifications_setting_battery_saver_title,
            subtitle = R.string.notifications_setting_battery_saver_one_ui_subtitle,
            enabledTextRes = R.string.about_button,
            disabledTextRes = R.string.check_button,
            isEnabled = !AppUtils.isBatteryOptimizationIgnored(context)
        )
    }

    /**
     * The silent-mode entry is a plain info item, with no subtitle and no checked state.
     */
    private fun silentMode(): MenuItem2.InfoItem {
        return MenuItem2.InfoItem(
            id = "oneui_id_silent_mode",
            iconRes = R.drawable.icon_silent,
            title = R.string.notifications_setting_silent,
            subtitle = null
        )
    }

    fun toUIState(state: Section): SettingAction {
        return when (state) {
            // Loading and Empty carry no items, so each maps to a fixed action without building
            // any menu items.
            Loading -> SettingAction.FirstSettingAction
            Empty -> SettingAction.SecondSettingAction
            is Settings2 -> {
                SettingAction.SettingAndInfo(state.settings.map { setting -> mapSettingToUI(setting) })
            }
            is Info -> {
                // Info items are mapped with the same function as settings and wrapped in the same
                // SettingAndInfo type. Any Section outside these four cases throws.
                SettingAction.SettingAndInfo(state.info.map { setting -> mapSettingToUI(setting) })
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
