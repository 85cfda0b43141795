package islam.galrivio.presentation.screen.onboarding.notifications

/**
 * Marker type for the screen's actions (resume, skip).
 */
sealed interface NotificationEvent
