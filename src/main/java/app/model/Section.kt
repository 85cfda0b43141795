package app.model

/**
 * The notification state the notification-setting feature shows.
 */
sealed interface Section

data object Disabled : Section

data object Enabled : Section

data object Empty : Section

data object Loading : Section

/**
 * One row of the notification settings or info.
 */
sealed interface SectionItem

/** MIUI autostart. */
data object MiuiSettingItem : SectionItem

/** Battery optimization (One UI battery saver). */
data object BatteryOptimizationItem : SectionItem

data object NoInfo : SectionItem
