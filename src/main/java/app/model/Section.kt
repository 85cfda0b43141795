package app.model

/**
 * The notification state the notification-setting feature shows.
 */
sealed interface Section

data object Disabled : Section

data object Enabled : Section

/** Nothing left to do: the use case and the settings mapper call Enabled so. */
typealias Empty = Enabled

/** The settings mapper calls Disabled so (its sheet then shows the notification-disabled view). */
typealias Loading = Disabled

/**
 * One row of the notification settings or info.
 */
sealed interface SectionItem

/** MIUI autostart. */
data object MiuiSettingItem : SectionItem

/** Battery optimization (One UI battery saver). */
data object BatteryOptimizationItem : SectionItem

data object NoInfo : SectionItem
