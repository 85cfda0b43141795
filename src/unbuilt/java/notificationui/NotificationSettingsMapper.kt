package notificationui

import android.content.Context
import app.model.Empty
import app.model.Info
import app.model.Loading
import app.model.Section
import app.model.SectionItem
import app.model.Settings2
import app.util.AppUtils
import device.SamsungChecks
import islam.galrivio.notificationsetting.R
import settings.menu.MenuItem2
import settings.menu.SettingAction

class NotificationSettingsMapper(private val context: Context) {

    /**
     * Only the three known items map. Any other SectionItem throws, which fails the whole list
     * mapping.
     */
    private fun mapSettingToUI(setting: SectionItem): MenuItem2 {
        return when (setting) {
            SectionItem.FirstItem -> miuiAutostartUI()
            SectionItem.SecondItem -> oneUiBatterySaverUI()
            SectionItem.ThirdItem -> silentMode()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The item is checked when battery optimization is not reported as disabled, as judged by
     * SamsungChecks.
     */
    private fun miuiAutostartUI(): MenuItem2.CheckableItem {
        return MenuItem2.CheckableItem(
            id = "miui_id_autostart",
            icon = R.drawable.icon_alarm_disabled,
            title = R.string.notifications_setting_autostart_title,
            subtitle = R.string.notifications_setting_autostart_subtitle,
            learnMoreButtonTitle = R.string.explore_button,
            optionButtonTitle = R.string.check_button,
            isChecked = !SamsungChecks.isBatteryOptimizationDisabled(context)
        )
    }

    /**
     * This uses the same inverted check as the autostart item, but through AppUtils rather than
     * SamsungChecks.
     */
    private fun oneUiBatterySaverUI(): MenuItem2.CheckableItem {
        return MenuItem2.CheckableItem(
            id = "oneui_id_battery_saver",
            icon = R.drawable.icon_timer,
            title = R.string.notifications_setting_battery_saver_title,
            subtitle = R.string.notifications_setting_battery_saver_one_ui_subtitle,
            learnMoreButtonTitle = R.string.about_button,
            optionButtonTitle = R.string.check_button,
            isChecked = !AppUtils.isBatteryOptimizationDisabled(context)
        )
    }

    private fun silentMode(): MenuItem2.InfoItem {
        return MenuItem2.InfoItem(
            id = "oneui_id_silent_mode",
            icon = R.drawable.icon_silent,
            title = R.string.notifications_setting_silent,
            subtitle = null
        )
    }

    /**
     * Settings2 and Info both produce SettingAndInfo from their own lists. An empty list gives an
     * empty item list rather than the Empty action.
     */
    fun toUIState(state: Section): SettingAction {
        return when (state) {
            Loading -> SettingAction.FirstSettingAction
            Empty -> SettingAction.SecondSettingAction
            is Settings2 -> {
                SettingAction.SettingAndInfo(state.settings.map { setting -> mapSettingToUI(setting) })
            }
            is Info -> {
                SettingAction.SettingAndInfo(state.info.map { setting -> mapSettingToUI(setting) })
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
