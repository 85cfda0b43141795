package islam.galrivio.presentation.screen.onboarding.notifications

/**
 * Marker type for the screen's analytics events.
 */
sealed interface NotificationScreenEvent
