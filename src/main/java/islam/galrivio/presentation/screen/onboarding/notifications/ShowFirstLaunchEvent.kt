/*
 * Screen event carrying the permission state logged when the notification screen shows.
 */
package islam.galrivio.presentation.screen.onboarding.notifications

import islam.galrivio.domain.utils.NotificationPermissionState

class ShowFirstLaunchEvent(val notificationState: NotificationPermissionState) :
    NotificationScreenEvent
