/*
 * Event of the notifications flow holding a single TimeNames value, compared by data-class
 * equality.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi

import ru.galrivio.prayertimes.api.models.TimeNames

internal data class PressedOnTime(
    val timeName: TimeNames,
) : NotificationsEvent
