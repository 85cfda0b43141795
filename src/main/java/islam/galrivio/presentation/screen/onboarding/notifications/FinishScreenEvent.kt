/*
 * Screen event carrying the notification permission state for the onboarding finish log.
 */
package islam.galrivio.presentation.screen.onboarding.notifications

import islam.galrivio.domain.utils.NotificationPermissionState

class FinishScreenEvent(val notificationState: NotificationPermissionState) :
    NotificationScreenEvent
