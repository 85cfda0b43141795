package notificationui

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import islam.islamapp.R

/** The icon colour of a warning card, one for each theme. */
data class WarningIconData(val lightColor: Color, val darkColor: Color)

/** The warning card above the times: reliability settings still to do, or how notifications work. */
enum class NotificationTypeUi(
    val iconData: WarningIconData,
    @StringRes val text: Int,
    @StringRes val buttonName: Int,
) {
    Setting(
        WarningIconData(Color(0xFFE8833A), Color(0xFFF0A062)),
        R.string.notifications_warning_setting_text,
        R.string.notifications_warning_setting_button,
    ),
    Info(
        WarningIconData(Color(0xFF3A7BE8), Color(0xFF6A9CF0)),
        R.string.notifications_warning_info_text,
        R.string.notifications_warning_info_button,
    ),
}
