package islam.galrivio.presentation.screen.onboarding.notifications

/** The user left the notifications step without enabling them (the screen's continue button). */
data object FirstLaunchSkipEvent : NotificationScreenEvent
