/*
 * Effect emitted on back press, carrying the current time name and parameter as the screen result.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi

import islam.galrivio.presentation.screen.notificationfeature.timeparams.model.TimeParamsResult

data class NavigateToBack(
    val result: TimeParamsResult
) : TimeParamsEffect
