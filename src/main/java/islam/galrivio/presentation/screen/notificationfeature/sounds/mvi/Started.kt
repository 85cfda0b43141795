package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi

import notificationsounds.NotificationSoundsArgument

/**
 * Event delivering a NotificationSoundsArgument, such as the one the prepare-time list builds.
 */
internal data class Started(
    val argument: NotificationSoundsArgument
) : SoundsEvent
