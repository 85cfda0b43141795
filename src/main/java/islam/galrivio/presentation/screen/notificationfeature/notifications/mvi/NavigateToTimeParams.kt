/*
 * Effect of the notifications flow that holds one TimeParamsArguments value; equal arguments make
 * equal effects.
 */
package islam.galrivio.presentation.screen.notificationfeature.notifications.mvi

import islam.galrivio.presentation.screen.notificationfeature.timeparams.model.TimeParamsArguments

internal data class NavigateToTimeParams(
    val argument: TimeParamsArguments,
) : NotificationsEffect
