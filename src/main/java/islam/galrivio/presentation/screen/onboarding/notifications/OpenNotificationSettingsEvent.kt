package islam.galrivio.presentation.screen.onboarding.notifications

/** The user chose to open the system notification settings. */
data object OpenNotificationSettingsEvent : NotificationScreenEvent
